package deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.core.content.pm.PackageInfoCompat
import device.DeviceInfo

/**
 * Version texts that go into the user agent, the app's name, and the keyboard helpers of the screens.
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

    // The version name shown to users, as getVersion reads it.
    @JvmStatic
    fun getAppVersion(context: Context): String = getVersion(context)

    // The build number (version code), or "" when the package can't be read.
    @JvmStatic
    fun getBuildVersion(context: Context): String = try {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toString()
    } catch (e: Exception) {
        ""
    }

    /** Offers [text] to the apps that can share it, through the system chooser; no context, no sharing. */
    @JvmStatic
    fun share(context: Context?, text: String) {
        if (context == null) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(intent, null)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    // The app's name as the launcher shows it.
    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    // The log-in form calls this after every tap of its button, whatever the fields hold: the screen stays to show
    // the answer (a failure's message, or it closes itself on success), so only the soft keyboard goes.
    @JvmStatic
    fun openHome(context: Context) {
        if (context is Activity) hideKeyboard(context)
    }

    // Hides the soft keyboard of the activity's focused view, if it shows.
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // The settings actions (and the line-up save) hand their context here before they use it; a missing context
    // fails at once.
    @JvmStatic
    fun prepare(context: Context?) {
        requireNotNull(context)
    }
}
