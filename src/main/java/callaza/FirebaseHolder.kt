package callaza

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import deviceinfo.DeviceInfo

object FirebaseHolder {

    /** Set by the Application when Firebase tracking is on. */
    @JvmField
    var analytics: FirebaseAnalytics? = null

    /** The id the push server gave this device, "" when it is not registered. */
    @JvmStatic
    fun getTenantId(context: Context?): String = DeviceInfo.getDeviceId(context) ?: ""
}
