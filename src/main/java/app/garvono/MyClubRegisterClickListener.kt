/*
 * Click handler for a My Club screen entry keyed by index: index 0 opens RegisterActivity and then
 * calls logAccountLinkClub, and any other index opens MatchPredictorListActivity and then records
 * a predictions_link event on the enabled sinks.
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
import uk.co.wellera.ui.scorePredictors.MatchPredictorListActivity
import uk.co.wellera.ui.singlesignon.RegisterActivity

class MyClubRegisterClickListener(val activity: MyClubActivity, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // Uses the activity's activity property as the intent context, unlike the other
                // branch, which passes MyClubActivity directly.
                val registerIntent = Intent(activity.activity, RegisterActivity::class.java)
                activity.startActivity(registerIntent)
                // Registration reports through logAccountLinkClub, the same call the login and
                // account entries make.
                FensatroEventTracker.instance.logAccountLinkClub()
            }
            else -> {
                val scorePredictors = Intent(activity, MatchPredictorListActivity::class.java)
                activity.startActivity(scorePredictors)
                val ccAn = FensatroEventTracker.instance
                // Each flag gates its own sink independently. A null ReportStorage silently drops
                // the Fensatro event.
                if (ccAn.fensatroEnabled) {
                    val event = CcaEventData()
                    // Populate parts are events, club and predictions_link; Firebase gets
                    // events_predictions_link_club.
                    Analytics.populate(event, "events", "club", "predictions_link")
                    EventTracker.events
                    ReportStorage.instance?.saveEvent(event)
                }
                if (ccAn.firebaseEnabled) {
                    val eventName = "events_predictions_link_club".replace(" ", "_")
                    FirebaseHolder.analytics?.logEvent(eventName, null)
                }
            }
        }
    }
}
