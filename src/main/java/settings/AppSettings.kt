package settings

import android.content.Context
import imageloading.PrefsHelper

/**
 * The notification-preferences settings, kept with the app's other settings in [PrefsHelper]'s
 * file.
 */
object AppSettings {

    /** Set when sending the notification preferences to the server failed, cleared once it starts again or succeeds. */
    private const val PREFERENCES_SYNC_FAILED = "notification_preferences_sync_failed"

    @JvmStatic
    fun getString(context: Context?, key: String): String = PrefsHelper.getString(context, key)

    @JvmStatic
    fun setPreferencesSyncFailed(context: Context?, failed: Boolean) {
        PrefsHelper.putBoolean(context, PREFERENCES_SYNC_FAILED, failed)
    }
}
