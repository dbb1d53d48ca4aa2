/*
 * Holds two SessionTimer instances, built with 60000 and 15000, and one EventReporter for the
 * given context.
 */
package analytics3

import android.content.Context

import analyticstimer.SessionTimer

class AnalyticsModule(context: Context) {
    val longTimer: SessionTimer = SessionTimer(60000)
    val shortTimer: SessionTimer = SessionTimer(15000)
    val eventReporter: EventReporter = EventReporter(context)
}
