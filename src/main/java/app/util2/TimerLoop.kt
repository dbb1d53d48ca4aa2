package app.util2

import android.os.CountDownTimer

/**
 * Restarts itself after every finish; durationMillis must be non-null when startLoop runs, or the
 * !! throws.
 */
class TimerLoop(val durationMillis: Long?) {
    var countDownTimer: CountDownTimer? = null
    var isTicking = false
    val lock = Any()

    // Starts a countdown unless one is ticking; each finish notifies the listener and starts the next one.
    fun startLoop(listener: TimerListener?) {
        // The flag is read and set under one lock, so only one of two concurrent callers
        // starts a timer.
        val ticking = synchronized(lock) {
            val wasTicking = isTicking
            isTicking = true
            wasTicking
        }
        if (!ticking) {
            countDownTimer = object : CountDownTimer(durationMillis!!, 3000L) {
                override fun onTick(millisUntilFinished: Long) {
                    synchronized(lock) {
                        isTicking = true
                    }
                }

                override fun onFinish() {
                    listener?.submitPendingPolls()
                    synchronized(lock) {
                        // The flag is cleared before the restart so the recursive startLoop call
                        // does not see a ticking loop and skip.
                        isTicking = false
                    }
                    startLoop(listener)
                }
            }
            countDownTimer!!.start()
        }
    }

    // The owner whose pending polls are sent each time the countdown finishes.
    interface TimerListener {
        fun submitPendingPolls()
    }
}
