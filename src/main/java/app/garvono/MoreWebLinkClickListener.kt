/*
 * Click handler for a More screen entry keyed by index: index 0 opens a fixed web address through
 * CalendarSyncBuilder.openLink, and any other index records a league_table_link event and then
 * opens LeagueCarouselActivity.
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
import uk.co.wellera.ui.leagueTable.league_carousel.LeagueCarouselActivity
import uk.co.wellera.ui.more.MoreFragment

class MoreWebLinkClickListener(val fragment: MoreFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // Only this branch skips analytics; the address is fixed, not read from the
                // clicked view.
                CalendarSyncBuilder(fragment.context).openLink("https://store.example/")
            }
            else -> {
                val ccAn = FensatroEventTracker.instance
                // Each flag gates its own sink independently. A null ReportStorage drops the
                // Fensatro event.
                if (ccAn.fensatroEnabled) {
                    val event = CcaEventData()
                    // Parts are events, more and league_table_link; Firebase gets them joined as
                    // events_league_table_link_more.
                    Analytics.populate(event, "events", "more", "league_table_link")
                    EventTracker.events
                    ReportStorage.instance?.saveEvent(event)
                }
                if (ccAn.firebaseEnabled) {
                    val eventName = "events_league_table_link_more".replace(" ", "_")
                    FirebaseHolder.analytics?.logEvent(eventName, null)
                }
                // The carousel opens after logging, independent of both flags.
                val tabActivity = Intent(fragment.context, LeagueCarouselActivity::class.java)
                fragment.startActivity(tabActivity)
            }
        }
    }
}
