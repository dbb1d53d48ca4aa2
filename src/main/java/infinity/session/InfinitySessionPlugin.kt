/*
 * Holds back requests until the session start request passes, and records each event's time in the
 * SessionStore preferences.
 */
package infinity.session

import android.content.Context
import requests.Request
import transform.Transform

class InfinitySessionPlugin(context: Context) : Transform() {
    val sessionStore = SessionStore(context)

    // Stays busy until the session start request has gone through.
    override fun consumeStartEvent(event: Request): Boolean {
        if (this.isBusy && "/infinity/session/start" == event.path) {
            this.isBusy = false
        }
        return this.isBusy
    }

    override fun recordActiveTime(event: Request) {
        val now = System.currentTimeMillis()
        // Stores the current time in epoch milliseconds under "last_active_id", written
        // asynchronously by apply.
        sessionStore.prefs.edit().putLong("last_active_id", now).apply()
    }
}
