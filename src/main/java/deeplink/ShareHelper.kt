package deeplink

import android.content.Context
import device.DeviceInfo

/**
 * Version texts that go into the user agent.
 */
object ShareHelper {

    // The installed version name, or "" when the package can't be read.
    @JvmStatic
    fun getVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun getOsVersion(): String = DeviceInfo.getDeviceDescription()
}
