package common

import android.util.Log
import app.config2.BuildType
import config.PushSettings

/**
 * Logs a failed update of the user's notification tags. Output appears only in Debug builds.
 */
object TagsUpdateFailedHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (PushSettings.buildType.ordinal == BuildType.Debug.ordinal) {
            Log.i("Push Notification", "updateUserTags error " + error.message)
        }
    }
}
