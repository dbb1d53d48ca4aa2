/*
 * Click handler for an entry on the More screen, with behaviour picked by the index given at
 * construction: index 0 opens MyClubActivity, and any other index records a stadium_link event on
 * up to two analytics sinks and then opens StadiumMapActivity.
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
import uk.co.wellera.ui.more.MyClubActivity
import uk.co.wellera.ui.more.StadiumMapActivity

class MoreNavClickListener(val fragment: MoreFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val myClub = Intent(fragment.hostContext, MyClubActivity::class.java)
                fragment.startActivity(myClub)
            }
            else -> {
                // Each sink has its own flag, so an event may reach both, one or neither. A null
                // ReportStorage drops the Fensatro event.
                val ccAn = FensatroEventTracker.instance
                if (ccAn.fensatroEnabled) {
                    // Analytics.populate fills the event with the parts events, more and
                    // stadium_link; saveEvent then stores it.
                    val event = CcaEventData()
                    Analytics.populate(event, "events", "more", "stadium_link")
                    EventTracker.events
                    ReportStorage.instance?.saveEvent(event)
                }
                if (ccAn.firebaseEnabled) {
                    // The name joins the same three parts with underscores; logEvent is sent with
                    // no parameters.
                    val eventName = "events_stadium_link_more".replace(" ", "_")
                    FirebaseHolder.analytics?.logEvent(eventName, null)
                }
                // The map screen opens after the logging steps, whatever the two flags are.
                val stadiumMap = Intent(fragment.context, StadiumMapActivity::class.java)
                fragment.startActivity(stadiumMap)
            }
        }
    }
}
