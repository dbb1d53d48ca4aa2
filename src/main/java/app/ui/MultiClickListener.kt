/*
 * Dispatches a click by integer kind to one of five actions, casting first, second and third to
 * the types that action needs. Kind 0 opens a merchandise link and records it with the in-house
 * tracker and Firebase. Kinds 1 and 3 hand a video id to a section listener with action code 4.
 * Kind 2 scores a quiz answer and reports the resulting choices, and every other kind opens a
 * ticket. Wrong argument types for a kind fail at the cast when the view is clicked.
 */
package app.ui

import android.os.Bundle
import android.view.View
import analytics.FensatroEventTracker
import analytics2.ReportStorage
import deeplink.CalendarSyncBuilder
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import app.content.QuizSession
import app.newsdetail.NewsDetailBinder
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcChoice
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcQuestion
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.FieldCcMerchandiseReference
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketSeason
import callaza.FirebaseHolder
import tickets.TicketOnClickListener

class MultiClickListener(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binder = first as MerchandiseViewBinder
                val value = second as String
                val product = third as FieldCcMerchandiseReference
                val builder = CalendarSyncBuilder(binder.context)
                builder.openLink(value)
                val eventTracker = FensatroEventTracker.instance
                val productIdString = product.getId().toString()
                // Each analytics sink is gated by its own flag, so either, both or neither may
                // receive the event; a missing ReportStorage or Firebase instance also skips that
                // sink without error.
                if (eventTracker.fensatroEnabled) {
                    val fensatroEvent = CcaEventData()
                    fensatroEvent.category = "events"
                    fensatroEvent.label = "shop"
                    fensatroEvent.action = "merchandise_link"
                    fensatroEvent.identifier1 = productIdString
                    fensatroEvent.identifier2 = value
                    val reportStorage = ReportStorage.instance
                    if (reportStorage != null) {
                        reportStorage.saveEvent(fensatroEvent)
                    }
                }
                if (eventTracker.firebaseEnabled) {
                    val firebaseEvent = Bundle()
                    firebaseEvent.putString("Promo ID", productIdString)
                    firebaseEvent.putString("URL", value)
                    val firebaseAnalytics = FirebaseHolder.analytics
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("events_merchandise_link_shop", firebaseEvent)
                    }
                }
                return
            }
            1 -> {
                val renderer = first as NewsFeedRenderer
                val value = second as String
                val source = third as String
                val repository = renderer.repository
                // Nothing happens without a repository or with an empty id; the tracker receives
                // the id as both its first and second argument.
                if (repository != null && !value.isEmpty()) {
                    repository.onSectionAction(4, value)
                    FensatroEventTracker.instance.logNewsArticleVideoLink(value, value, source)
                }
                return
            }
            2 -> {
                val callback = first as QuizState
                val option = second as FieldCcChoice
                val sessionCallback = third as QuizSession.SessionCallback?
                val session = callback.session
                // The answered question is taken at index correctCount of the session's question
                // list.
                val answeredQuestion = session.questions.get(session.correctCount) as FieldCcQuestion
                var updatedChoices = ArrayList<FieldCcChoice>()
                val choices = answeredQuestion.fieldCcChoices
                // Each choice up to and including the tapped one gets is_my_answer 1 if it is the
                // tapped one, else 0. Example: for choices A, B, C with B tapped and wrong, false
                // is recorded and the list is A, B, C with only B marked; with B correct, true is
                // recorded and the list is just B.
                for (choice in choices) {
                    val isSelected = choice.id == option.id
                    choice.is_my_answer = if (isSelected) 1 else 0
                    if (isSelected) {
                        // Correctness is an exact, case-sensitive match against "yes", and a null
                        // field counts as wrong.
                        val isCorrect = if (choice.fieldCcIsCorrect != null) {
                            choice.fieldCcIsCorrect.equals("yes")
                        } else {
                            null
                        }
                        // A correct answer leaves only the chosen option in the list.
                        if (isCorrect != null && isCorrect) {
                            session.answerFlags.add(isCorrect)
                            session.publishCounts()
                            updatedChoices = arrayListOf(choice)
                            break
                        }
                        session.answerFlags.add(false)
                        session.publishCounts()
                    }
                    updatedChoices.add(choice)
                }
                // The callback is optional; when it is null, the result list is built but not
                // delivered.
                sessionCallback?.onAnswersResult(updatedChoices)
                return
            }
            3 -> {
                val binder = first as NewsDetailBinder
                val value = second as String
                val feed = third as NewsFeed
                val bundle = Bundle()
                bundle.putString("Video_ID", value)
                if (feed.getId() != null) {
                    bundle.putString("News_ID", feed.getId())
                }
                bundle.putString("Path", binder.host.newsPath)
                // The video id goes to the host's section listener with the same action code 4 as
                // kind 1, and no tracker call is made here.
                binder.host.sectionListener.onSectionAction(4, value)
                return
            }
            else -> {
                // Kind 4 and any unmatched kind arrive here with a ticket listener, a string and a
                // season.
                val listener = first as TicketOnClickListener
                val value = second as String
                val season = third as TicketSeason
                listener.onTicketClick(value, season)
                return
            }
        }
    }
}
