/*
 * Click handler for a More screen entry keyed by index: index 0 opens TicketsActivity with no
 * analytics, and any other index records a players_list_link event and then opens TeamActivity.
 */
package app.garvono

import android.content.Intent
import android.view.View
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import analytics.FensatroEventTracker
import app.analytics.EventTracker
import analytics2.ReportStorage
import callaza.FirebaseHolder
import listeners.Analytics
import uk.co.wellera.ui.more.MoreFragment
import uk.co.wellera.ui.players.TeamActivity
import uk.co.wellera.ui.ticketing.tickets.TicketsActivity

class MoreTicketsClickListener(val fragment: MoreFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val tickets = Intent(fragment.context, TicketsActivity::class.java)
                fragment.startActivity(tickets)
            }
            else -> {
                val ccAn = FensatroEventTracker.instance
                // Each flag gates its own sink independently. A null ReportStorage drops the
                // Fensatro event.
                if (ccAn.fensatroEnabled) {
                    // Populate receives events, more and players_list_link; the same parts joined
                    // by underscores form the Firebase event name.
                    val event = CcaEventData()
                    Analytics.populate(event, "events", "more", "players_list_link")
                    EventTracker.events
                    ReportStorage.instance?.saveEvent(event)
                }
                if (ccAn.firebaseEnabled) {
                    val eventName = "events_players_list_link_more".replace(" ", "_")
                    // A null FirebaseHolder.analytics skips the log without error.
                    FirebaseHolder.analytics?.logEvent(eventName, null)
                }
                // TeamActivity is started after logging, regardless of whether either sink was
                // enabled.
                val players = Intent(fragment.context, TeamActivity::class.java)
                fragment.startActivity(players)
            }
        }
    }
}
