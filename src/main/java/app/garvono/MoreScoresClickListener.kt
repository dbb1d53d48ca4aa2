/*
 * Click handler for a More screen entry keyed by index: index 0 opens a fixed web address through
 * CalendarSyncBuilder.openLink with the fragment's context, and any other index logs a
 * live_scores_link event and then opens MatchesActivity.
 */
package app.garvono

import android.content.Intent
import android.view.View
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import analytics.FensatroEventTracker
import app.analytics.EventTracker
import analytics2.ReportStorage
import deeplink.CalendarSyncBuilder
import callaza.FirebaseHolder
import listeners.Analytics
import uk.co.wellera.ui.live_scores.MatchesActivity
import uk.co.wellera.ui.more.MoreFragment

class MoreScoresClickListener(val fragment: MoreFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // No analytics event is recorded for this branch.
                CalendarSyncBuilder(fragment.context).openLink("https://www.club.example/")
            }
            else -> {
                val ccAn = FensatroEventTracker.instance
                // Each flag gates its own sink independently. A null ReportStorage drops the
                // Fensatro event.
                if (ccAn.fensatroEnabled) {
                    val event = CcaEventData()
                    // The event parts are events, more and live_scores_link, matching the Firebase
                    // name below.
                    Analytics.populate(event, "events", "more", "live_scores_link")
                    EventTracker.events
                    ReportStorage.instance?.saveEvent(event)
                }
                if (ccAn.firebaseEnabled) {
                    val eventName = "events_live_scores_link_more".replace(" ", "_")
                    FirebaseHolder.analytics?.logEvent(eventName, null)
                }
                // Opening MatchesActivity does not depend on either analytics flag.
                val match = Intent(fragment.context, MatchesActivity::class.java)
                fragment.startActivity(match)
            }
        }
    }
}
