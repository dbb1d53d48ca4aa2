package base

import analytics2.AnalyticsActivity
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

/**
 * Base of the sign-in and predictor screens: a screen view event runs while the screen is shown (AnalyticsActivity).
 */
open class BaseActivity : AnalyticsActivity() {

    fun sendScreenView(uid: String, data: CcaEventData) = logEvent(uid, data)
}
