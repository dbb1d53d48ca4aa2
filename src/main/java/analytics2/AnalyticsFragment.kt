package analytics2

import androidx.fragment.app.Fragment
import app.analytics.EventTracker
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

/**
 * Base of the screens' fragments that report a view event: an event logged while the fragment is
 * shown runs until the fragment is paused, when it is finished and stored (EventTracker).
 */
open class AnalyticsFragment : Fragment() {

    private val runningEvents = mutableListOf<String>()

    /** Starts the event under uid; it is finished when the fragment pauses. */
    fun logCcaEvent(uid: String, data: CcaEventData) {
        EventTracker.putEvent(uid, data)
        runningEvents.add(uid)
    }

    fun trackEvent(uid: String, data: CcaEventData) = logCcaEvent(uid, data)

    override fun onPause() {
        super.onPause()
        for (uid in runningEvents) {
            EventTracker.finishEvent(uid)
        }
        runningEvents.clear()
    }
}
