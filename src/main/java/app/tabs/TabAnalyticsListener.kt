/*
 * Records tab-view analytics whenever navigation lands on one of five tab destinations.
 * onDestinationChanged maps the destination id to a label: football, news, more, shop or video.
 * With Fensatro enabled it opens an event under the id's string through EventTracker, then
 * finishes the events stored under every other id in tabIds. With Firebase enabled it logs
 * tabs_view plus the label. Other destinations log nothing, and no state is kept beyond tabIds.
 */
package app.tabs

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import analytics.FensatroEventTracker
import app.analytics.EventTracker
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import java.util.regex.Pattern
import listeners.Analytics
import callaza.FirebaseHolder
import uk.co.wellera.R

/**
 * Only ids in tabIds are ever finished here, so a tab destination missing from the set is never
 * finished by this listener.
 */
class TabAnalyticsListener(val tabIds: Set<Int>) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
    ) {
        // Keys are the bare id strings, so id 7 gives "7", the same form as eventId below.
        val tabCtrlKeys = tabIds.map { it.toString() }

        // Fensatro and Firebase are gated by separate flags, so one visit can produce both events,
        // either one, or none.
        when (destination.id) {
            R.id.navigation_football -> {
                val ct = FensatroEventTracker.instance
                // The key is the destination id as a string, the same form as tabCtrlKeys, so the
                // filter below excludes exactly the current tab.
                val eventId = destination.id.toString()

                if (ct.fensatroEnabled) {
                    var evt = CcaEventData()
                    Analytics.populate(evt, "tabs", "football", "view")

                    // The new tab's event is stored first and the others are finished after. For
                    // example, with tabIds {1, 2, 3} and destination 2, it puts "2" and then
                    // finishes "1" and "3". Re-entering the same tab calls putEvent again under
                    // the same key.
                    EventTracker.putEvent(eventId, evt)
                    // finish the events of the other tabs
                    for (t_id in tabCtrlKeys.filter { it != eventId }) {
                        EventTracker.finishEvent(t_id)
                    }
                }
                if (ct.firebaseEnabled){
                    // The name has no spaces, so it is logged as tabs_view_football exactly as
                    // written, with no parameters.
                    FirebaseHolder.analytics?.logEvent(
                            Pattern.compile(" ").matcher("tabs_view_football").replaceAll("_"),
                            null
                    )
                }
            }
            R.id.navigation_latest -> {
                val ct = FensatroEventTracker.instance
                val eventId = destination.id.toString()

                if (ct.fensatroEnabled) {
                    var evt = CcaEventData()
                    // The latest destination reports under the news label, and its Firebase name
                    // is tabs_view_news.
                    Analytics.populate(evt, "tabs", "news", "view")

                    EventTracker.putEvent(eventId, evt)
                    for (t_id in tabCtrlKeys.filter { it != eventId }) {
                        EventTracker.finishEvent(t_id)
                    }
                }
                if (ct.firebaseEnabled){
                    FirebaseHolder.analytics?.logEvent(
                            Pattern.compile(" ").matcher("tabs_view_news").replaceAll("_"),
                            null
                    )
                }
            }
            R.id.navigation_more ->
                    {
                        val ct = FensatroEventTracker.instance
                        val eventId = destination.id.toString()

                        if (ct.fensatroEnabled) {
                            var evt = CcaEventData()
                            // The more destination keeps its own name as the label.
                            Analytics.populate(evt, "tabs", "more", "view")

                            EventTracker.putEvent(eventId, evt)
                            for (t_id in tabCtrlKeys.filter { it != eventId }) {
                                EventTracker.finishEvent(t_id)
                            }
                        }
                        if (ct.firebaseEnabled){
                            FirebaseHolder.analytics?.logEvent(
                                    Pattern.compile(" ").matcher("tabs_view_more").replaceAll("_"),
                                    null
                            )
                        }
                    }
            R.id.navigation_store ->
                    {
                        val ct = FensatroEventTracker.instance
                        val eventId = destination.id.toString()

                        if (ct.fensatroEnabled) {
                            var evt = CcaEventData()
                            // The store destination reports under the shop label in both channels.
                            Analytics.populate(evt, "tabs", "shop", "view")

                            EventTracker.putEvent(eventId, evt)
                            for (t_id in tabCtrlKeys.filter { it != eventId }) {
                                EventTracker.finishEvent(t_id)
                            }
                        }
                        if (ct.firebaseEnabled){
                            FirebaseHolder.analytics?.logEvent(
                                    Pattern.compile(" ").matcher("tabs_view_shop").replaceAll("_"),
                                    null
                            )
                        }
                    }
            R.id.navigation_tv ->
                    {
                        val ct = FensatroEventTracker.instance
                        val eventId = destination.id.toString()

                        if (ct.fensatroEnabled) {
                            var evt = CcaEventData()
                            // The tv destination reports under the video label in both channels.
                            Analytics.populate(evt, "tabs", "video", "view")

                            EventTracker.putEvent(eventId, evt)
                            for (t_id in tabCtrlKeys.filter { it != eventId }) {
                                EventTracker.finishEvent(t_id)
                            }
                        }
                        if (ct.firebaseEnabled){
                            FirebaseHolder.analytics?.logEvent(
                                    Pattern.compile(" ").matcher("tabs_view_video").replaceAll("_"),
                                    null
                            )
                        }
                    }
        }
    }
}
