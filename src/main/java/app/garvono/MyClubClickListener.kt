/*
 * Handles clicks on the club screen. Mode 0 logs the user out; any other mode opens the stadium
 * map and records the click with each enabled event tracker.
 */
package app.garvono

import android.content.Intent
import android.view.View
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import app.analytics.EventTracker
import analytics.FensatroEventTracker
import listeners.Analytics
import callaza.FirebaseHolder
import uk.co.wellera.ui.more.MyClubActivity
import uk.co.wellera.ui.more.StadiumMapActivity

class MyClubClickListener(
    private val activity: MyClubActivity,
    private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Logout runs before the logout screen starts. If accountManager is null, only the
                // screen starts.
                activity.accountManager?.logout()
                activity.startLogoutActivity()
            }
            else -> {
                activity.startActivity(Intent(activity, StadiumMapActivity::class.java))
                if (FensatroEventTracker.instance.fensatroEnabled) {
                    val eventData = CcaEventData()
                    Analytics.populate(eventData, "events", "club", "stadium_link")
                    // Recorded only when that tracker is enabled; the Firebase branch below is
                    // checked on its own, so one click can be logged to both.
                    EventTracker.persistEvent(eventData)
                }
                if (FensatroEventTracker.instance.firebaseEnabled) {
                    val eventName = "events_stadium_link_club".replace(Regex(" "), "_")
                    FirebaseHolder.firebaseAnalytics?.logEvent(eventName, null)
                }
            }
        }
    }

}
