package app.analytics2

import android.os.SystemClock

/** Measures elapsed milliseconds from start(). */
class Stopwatch {
    private var startTime = -1L
    private var stopTime = -1L

    fun start() {
        startTime = SystemClock.elapsedRealtime()
        stopTime = -1L
    }

    fun stop(): Long {
        stopTime = SystemClock.elapsedRealtime()
        return elapsed(false)
    }

    /** Milliseconds since start (up to stop when stopped), -1 before start; reset restarts it. */
    fun elapsed(reset: Boolean): Long {
        if (startTime < 0) return -1
        val now = SystemClock.elapsedRealtime()
        val elapsed = (if (stopTime >= 0) stopTime else now) - startTime
        if (reset) {
            startTime = now
            stopTime = -1L
        }
        return elapsed
    }
}
