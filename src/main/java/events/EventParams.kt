package events

import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import listeners.Analytics

/** Fills a screen or event report's category, label and action (Analytics.populate). */
object EventParams {
    @JvmStatic
    fun addParams(event: CcaEventData, category: String, label: String, action: String) =
        Analytics.populate(event, category, label, action)
}
