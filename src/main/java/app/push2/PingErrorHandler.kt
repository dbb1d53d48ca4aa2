/*
 * Handles a failed notification ping by logging its error message under the "Push Notification"
 * tag, but only when PushManager.environment is Debug.
 */
package app.push2

import android.util.Log
import app.config2.BuildType
import app.config2.PushManager

object PingErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val msg = "Sent Notification ping  error ${error.message}"
        if (PushManager.environment == BuildType.Debug) Log.i("Push Notification", msg)
    }
}
