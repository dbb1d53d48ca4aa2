/*
 * Error callback for league table loads, which logs the throwable's message at debug level.
 */
package app.leaguetable

import android.util.Log

object LogErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.d("aaa", "createLeagueTableObservable " + error.message)
    }

}
