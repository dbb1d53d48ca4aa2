package deviceinfo

import android.content.Context
import android.util.Base64
import securestorage.SecurePreferences

object DeviceInfo {

    /** The analytics device id (prefs app_shared "dv"), set by the Application. */
    @JvmField
    var deviceId: String? = null

    /** The id the push server gave this device (secure "dvId"), or null when not registered. */
    @JvmStatic
    fun getDeviceId(context: Context?): String? {
        val context = context ?: return null
        val securePreferences = SecurePreferences(context)
        val stored = securePreferences.preferences.getString(securePreferences.toKey("dvId"), null) ?: return null
        val id = String(SecurePreferences.decrypt(securePreferences.decryptor, Base64.decode(stored, Base64.NO_WRAP)), Charsets.UTF_8)
        return if (id == "none") null else id
    }
}
