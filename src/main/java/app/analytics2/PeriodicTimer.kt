/*
 * Runs its listener repeatedly on a Handler, re-posting the tick task after each run until stop()
 * is called. A stopwatch is restarted before every post, so each tick reports the time since the
 * previous tick was scheduled.
 */
package app.analytics2

import android.os.Handler
import android.os.Looper

class PeriodicTimer(listener: TickListener, interval: Long) {
    fun interface TickListener {
        fun onTick(tick: Long)
    }

    private val listeners: ArrayList<TickListener> = ArrayList(1)
    /**
     * Binds to the creating thread's looper when it has one, and otherwise to the main looper, so
     * ticks always run on a looper thread.
     */
    private val handler: Handler =
        if (Looper.myLooper() != null) Handler() else Handler(Looper.getMainLooper())
    private val stopwatch = Stopwatch()
    private var intervalMs = interval
    private var running = false

    init {
        listeners.add(listener)
    }

    /**
     * Calling start() while already running does nothing, so a second call never posts a duplicate
     * task.
     */
    fun start() {
        if (!running) {
            running = true
            stopwatch.start()
            handler.postDelayed(tickTask, intervalMs)
            YouboraLog.info("Timer started: every $intervalMs ms")
        }
    }

    fun stop() {
        if (running) {
            running = false
            handler.removeCallbacks(tickTask)
        }
    }

    /**
     * Listeners run before the next post, so their processing time lengthens the real gap between
     * ticks.
     */
    private val tickTask: Runnable = object : Runnable {
        override fun run() {
            val elapsed = stopwatch.elapsed(true)
            val processTime = Stopwatch().apply {
                start()
            }
            listeners.forEach {
                it.onTick(elapsed)
            }
            processTime.stop()

            // A stop() made from inside a listener clears running, so no further tick is posted.
            if (running) {
                stopwatch.start()
                handler.postDelayed(this, intervalMs)
            }
        }
    }
}
