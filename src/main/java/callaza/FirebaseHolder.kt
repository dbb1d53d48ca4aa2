package callaza

import android.content.Context
import android.net.Uri
import com.google.firebase.analytics.FirebaseAnalytics
import deviceinfo.DeviceInfo
import util.NetworkUtils

/**
 * The app's FirebaseAnalytics instance (set by the application when Firebase reporting is on,
 * null otherwise) and the connection and URL checks the repositories use.
 */
object FirebaseHolder {

    @JvmField
    var analytics: FirebaseAnalytics? = null

    /** The same instance as [analytics]. */
    @JvmStatic
    val firebaseAnalytics: FirebaseAnalytics?
        get() = analytics

    /**
     * The page address of a link to share: [url] without its query and fragment, or null for a
     * null URL or one that is not a web address.
     */
    @JvmStatic
    fun extractPath(url: String?): String? {
        if (url == null) return null
        val uri = Uri.parse(url)
        if (uri.scheme != "http" && uri.scheme != "https") return null
        return uri.buildUpon().query(null).fragment(null).build().toString()
    }

    /** True while the device has a connected network. */
    @JvmStatic
    fun isConnected(context: Context?): Boolean = NetworkUtils.isNetworkAvailable(context)

    @JvmStatic
    fun isOnline(context: Context?): Boolean = NetworkUtils.isNetworkAvailable(context)

    /**
     * A stat's name as a label: camel-case words are split and the first letter is capitalised,
     * so "totalPass" gives "Total Pass" and "Time Played" stays as it is. Null gives "".
     */
    @JvmStatic
    fun toLabel(name: String?): String {
        if (name == null) return ""
        val words = name.replace(Regex("([a-z0-9])([A-Z])"), "$1 $2").replace('_', ' ')
        return words.replaceFirstChar { it.titlecase() }
    }

    @JvmStatic
    fun formatLabel(name: String?): String = toLabel(name)

    @JvmStatic
    fun formatStatName(name: String?): String = toLabel(name)

    /** The host of [url], or null for a null URL or one without a host. */
    @JvmStatic
    fun hostOf(url: String?): String? = if (url == null) null else Uri.parse(url).host

    /** The id the push server gave this device, "" when it is not registered. */
    @JvmStatic
    fun getTenantId(context: Context?): String = DeviceInfo.getDeviceId(context) ?: ""
}
