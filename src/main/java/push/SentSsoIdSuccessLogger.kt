/*
 * Logs the device id returned by a successful SSO id send, but only in debug builds.
 */
package push

import android.util.Log
import app.config2.BuildType
import config.PushSettings
import app.model.IdModel as Device

object SentSsoIdSuccessLogger: (Device) -> Unit {
    override fun invoke(responseDevice: Device) {
        val message = "SentSsoId on Success " + responseDevice.id
        if (PushSettings.buildType.ordinal == BuildType.Debug.ordinal) {
            Log.i("Push Notification", message)
        }
    }
}
