/*
 * Runs after a poll vote response. It hides the poll's spinner and, for a 200 response, records a
 * vote event. The event's action and Firebase event name depend on the choice type. The helper
 * sends the event to each analytics backend that FensatroEventTracker reports as enabled.
 */
package app.ui

import android.os.Bundle
import android.view.View
import analytics.FensatroEventTracker
import analytics2.ReportStorage
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import listeners.Analytics
import callaza.FirebaseHolder
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.FieldCcPollsChoice
import app.peltavio.adapter.SummaryAdapter

class PollVoteRunnable constructor(
    private val pollItem: SummaryAdapter.PollHolder,
    private val responseCode: Int?,
    private val choice: FieldCcPollsChoice,
    private val pollId: Long,
) : Runnable {

    override fun run(){
        val spinner = pollItem.spinnerContainer
        spinner.visibility = View.GONE
        // A null code or any code other than 200 only hides the spinner.
        if(responseCode != null)
            if(responseCode == 200) {

                // Choice types other than the two listed log nothing.
                if (choice.type == "cc_polls_choice") {
                    logEventWithFensatroInProd(
                        category = "events",
                        action = "poll",
                        label = "vote",
                        identifier1 = choice.id?.toString(),
                        identifier2 = pollId.toString(),
                        firebaseCategory = "events_vote_poll"
                    )
                } else if (choice.type == "cc_polls_player_choice") {
                    logEventWithFensatroInProd(
                        category = "events",
                        action = "player_poll",
                        label = "vote",
                        identifier1 = choice.id?.toString(),
                        identifier2 = pollId.toString(),
                        firebaseCategory = "events_vote_player_poll"
                    )
                }
            }
    }

    // Sends the vote to Fensatro analytics and Firebase, each only when enabled
    private fun logEventWithFensatroInProd(
        category: String,
        action: String,
        label: String,
        identifier1: String?,
        identifier2: String?,
        firebaseCategory: String,
    ) {
        val settings = FensatroEventTracker.instance
        if (settings.fensatroEnabled) {
            val data = CcaEventData()
            Analytics.populate(data, category, action, label)
            // Identifiers are set only when present, so null ids leave the event data's own
            // defaults.
            if (identifier1 != null) {
                data.identifier1 = identifier1
            }
            if (identifier2 != null) {
                data.identifier2 = identifier2
            }
            // If ReportStorage has no instance, the event is dropped without error.
            ReportStorage.instance?.saveEvent(data)
        }
        if (settings.firebaseEnabled) {
            val bundle = Bundle()
            // Firebase receives the same ids under readable keys; a missing Firebase analytics
            // instance skips the logging.
            if (identifier1 != null) {
                bundle.putString("Choice ID", identifier1)
            }
            if (identifier2 != null) {
                bundle.putString("Poll ID", identifier2)
            }
            FirebaseHolder.analytics?.logEvent(firebaseCategory, bundle)
        }
    }
}
