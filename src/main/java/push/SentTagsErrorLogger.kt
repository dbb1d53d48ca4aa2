/*
 * Logs a failed notification tag send, with the error message, but only in debug builds.
 */
package push

import android.util.Log
import app.config2.BuildType
import config.PushSettings

object SentTagsErrorLogger: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val message = "sentNotificationTags error " + error.message
        if (PushSettings.buildType.ordinal == BuildType.Debug.ordinal) {
            Log.i("Push Notification", message)
        }
    }
}
