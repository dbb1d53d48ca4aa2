package analytics2

import androidx.appcompat.app.AppCompatActivity
import app.analytics.EventTracker
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

/**
 * Base of the screens that report a view event: an event logged while the screen is shown runs until the screen
 * is paused, when it is finished and stored (EventTracker), as AnalyticsFragment does for fragments.
 */
open class AnalyticsActivity : AppCompatActivity() {

    private val runningEvents = mutableListOf<String>()

    /** Starts the event under uid; it is finished when the screen pauses. */
    fun logEvent(uid: String, data: CcaEventData) {
        EventTracker.putEvent(uid, data)
        runningEvents.add(uid)
    }

    fun trackEvent(uid: String, data: CcaEventData) = logEvent(uid, data)

    override fun onPause() {
        super.onPause()
        for (uid in runningEvents) {
            EventTracker.finishEvent(uid)
        }
        runningEvents.clear()
    }
}
