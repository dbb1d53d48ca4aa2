/*
 * Click handler for a My Club screen entry keyed by index: index 0 opens UserInfoActivity and then
 * calls logAccountLinkClub on the tracker, and any other index opens QuizzesActivity and then
 * records a quizzes_link event. Unlike the More screen handlers, each branch starts its activity
 * first and logs afterwards.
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
import uk.co.wellera.ui.more.MyClubActivity
import uk.co.wellera.ui.more.QuizzesActivity
import uk.co.wellera.ui.singlesignon.UserInfoActivity

class MyClubAccountClickListener(val activity: MyClubActivity, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // The intent's context comes from the activity's own activity property, while the
                // other branch passes the MyClubActivity itself.
                val accountIntent = Intent(this.activity.activity, UserInfoActivity::class.java)
                activity.startActivity(accountIntent)
                FensatroEventTracker.instance.logAccountLinkClub()
            }
            else -> {
                val quizzes = Intent(activity, QuizzesActivity::class.java)
                activity.startActivity(quizzes)
                val ccAn = FensatroEventTracker.instance
                // Each flag gates its own sink independently. A null ReportStorage silently drops
                // the Fensatro event.
                if (ccAn.fensatroEnabled) {
                    val event = CcaEventData()
                    // Populate gets events, club and quizzes_link; the Firebase name joins the
                    // same parts.
                    Analytics.populate(event, "events", "club", "quizzes_link")
                    EventTracker.events
                    ReportStorage.instance?.saveEvent(event)
                }
                if (ccAn.firebaseEnabled) {
                    val eventName = "events_quizzes_link_club".replace(" ", "_")
                    FirebaseHolder.analytics?.logEvent(eventName, null)
                }
            }
        }
    }
}
