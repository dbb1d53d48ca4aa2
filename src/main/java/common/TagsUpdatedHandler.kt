package common

import android.util.Log
import app.config2.BuildType
import config.PushSettings
import okhttp3.ResponseBody

/**
 * Logs that the user's notification tags were accepted. Output appears only in Debug builds.
 */
object TagsUpdatedHandler : (ResponseBody) -> Unit {
    override fun invoke(body: ResponseBody) {
        if (PushSettings.buildType.ordinal == BuildType.Debug.ordinal) {
            Log.i("Push Notification", "updateUserTags on Success")
        }
    }
}
