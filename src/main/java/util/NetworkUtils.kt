package util

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a connected network, as the ConnectivityManager reports it. A null
 * context, or no ConnectivityManager, counts as offline.
 */
object NetworkUtils {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }
}

/** [NetworkUtils.isNetworkAvailable] for this context. */
fun Context?.isNetworkAvailable(): Boolean = NetworkUtils.isNetworkAvailable(this)
