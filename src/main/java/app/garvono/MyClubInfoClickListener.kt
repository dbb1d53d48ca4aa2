/*
 * Click handler for a My Club screen entry with three cases by index: 0 opens LoginActivity and
 * calls logAccountLinkClub, 1 opens ClubExtraContentFeedActivity and records a club_info_link
 * event, and any other index asks for push permission through
 * LineupPredictionType.requestPushPermission and records a push_notifications_prompt_link event.
 * Cases 1 and above each read the tracker's two flags separately, so either, both or neither sink
 * gets the event.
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
import callaza.LineupPredictionType
import uk.co.wellera.ui.more.ClubExtraContentFeedActivity
import uk.co.wellera.ui.more.MyClubActivity
import uk.co.wellera.ui.singlesignon.LoginActivity

class MyClubInfoClickListener(val activity: MyClubActivity, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val loginIntent = Intent(activity.activity, LoginActivity::class.java)
                activity.startActivity(loginIntent)
                FensatroEventTracker.instance.logAccountLinkClub()
            }
            1 -> {
                val clubExtraFeeds = Intent(activity.activity, ClubExtraContentFeedActivity::class.java)
                activity.startActivity(clubExtraFeeds)
                val ccAn = FensatroEventTracker.instance
                // A null ReportStorage instance skips the save here without error.
                if (ccAn.fensatroEnabled) {
                    val event = CcaEventData()
                    Analytics.populate(event, "events", "club", "club_info_link")
                    EventTracker.events
                    ReportStorage.instance?.saveEvent(event)
                }
                if (ccAn.firebaseEnabled) {
                    // The name joins events, club_info_link and club, matching the populate parts
                    // above.
                    val eventName = "events_club_info_link_club".replace(" ", "_")
                    FirebaseHolder.analytics?.logEvent(eventName, null)
                }
            }
            else -> {
                // The event below is recorded on each click of this entry, after the request call
                // returns.
                LineupPredictionType.requestPushPermission(activity)
                val ccAn = FensatroEventTracker.instance
                if (ccAn.fensatroEnabled) {
                    val event = CcaEventData()
                    Analytics.populate(event, "events", "club", "push_notifications_prompt_link")
                    EventTracker.events
                    ReportStorage.instance?.saveEvent(event)
                }
                if (ccAn.firebaseEnabled) {
                    val eventName = "events_push_notifications_prompt_link_club".replace(" ", "_")
                    FirebaseHolder.analytics?.logEvent(eventName, null)
                }
            }
        }
    }
}
