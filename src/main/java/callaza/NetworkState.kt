package callaza

import android.content.Context
import util.NetworkUtils

/** Whether the device can reach the network now (see [NetworkUtils.isNetworkAvailable]). */
object NetworkState {
    @JvmStatic
    fun isConnected(context: Context?): Boolean = NetworkUtils.isNetworkAvailable(context)
}
