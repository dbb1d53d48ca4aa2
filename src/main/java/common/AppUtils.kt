package common

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object AppUtils {

    /** Whether the push setup (the registrar configured in app.config2.PushManager) exists. */
    @JvmStatic
    fun isAvailable(config: Any?): Boolean = config != null

    /** The device's ANDROID_ID, "" without a context. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceIdentifier(context: Context?): String =
        context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: ""
}
