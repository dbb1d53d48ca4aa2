package listeners

import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

object Analytics {

    /** Fills an event's category, label and action. */
    @JvmStatic
    fun populate(event: CcaEventData, category: String, label: String, action: String) {
        event.category = category
        event.label = label
        event.action = action
    }

    @JvmStatic
    fun concat(text: String?, suffix: String): StringBuilder = StringBuilder().append(text).append(suffix)
}
