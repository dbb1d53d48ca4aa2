/*
 * Handles a tap on a poll choice. It shows the spinner, looks up the poll's controller and picks a
 * user identifier from preferences. It then sends the vote through an auth token request for
 * logged-in sessions, or directly through fetchResults otherwise. The tapped card element is
 * ticked right after the request starts, without waiting for its result.
 */
package app.ui

import android.view.View
import app.content.AuthorizedVoteFunction
import app.content.IndexedConsumer
import app.content.PollController
import app.content.RetryVoteFunction
import app.peltavio.adapter.SummaryAdapter
import app.fensatro.profile.ConsumerAdapter
import imageloading.PrefsHelper
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.FieldCcPollsChoice
import uk.co.zenvetor.club_widgets.WbaPollCardElement
import uk.co.zenvetor.club_widgets.WbaPoll_PlayerCardElement

class PollVoteClickListener constructor (
    private val pollId: Long,
    private val responseListener : Ref.ObjectRef<PollController.UserChoiceListener>,
    private val pollElementView: Ref.ObjectRef<Any?>,
    private val choice: FieldCcPollsChoice,
    private val callback: PollController.PollResultsListener,
    private val owner: PollPresenter,
    private val pollItem: SummaryAdapter.PollHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val resultsListener = this.callback

        val spinner = this.pollItem.spinnerContainer
        spinner.visibility = View.VISIBLE

        val choiceListener = this.responseListener.element
        // When the poll is missing from the repository no request is made, so the spinner is
        // hidden again in the else branch.
        val controller = this.owner.pollRepository.getPoll(this.pollId)
        if (controller != null) {
            val controllerPollId = controller.pollId
            val choiceId = this.choice.id


            val context = controller.context
            var id = PrefsHelper.getString(context, "user_id")
            var uuid = PrefsHelper.getString(context, "user_uuid")
            // Anonymous users vote with the stored UUID; if that is anonymous too, it is cleared
            if(id == "none_1@") {
                if(uuid == "none_1@") {
                    // Both values are blanked and the stored UUID is reset to empty, so the vote
                    // goes out with an empty identifier.
                    uuid = ""
                    id = ""
                    PrefsHelper.putString(context, "user_uuid", id)
                }
            }
            else
            {
                // Any other id is sent in place of the stored UUID.
                uuid = id
            }
            val sessionStore = controller.sessionStore

            if ((sessionStore != null) && sessionStore.ssoToken.isLoggedIn()) {
                // Logged-in sessions fetch an auth token on the IO scheduler. A token leads to
                // AuthorizedVoteFunction, an error leads to RetryVoteFunction, and completion does
                // nothing.
                val authState = sessionStore.getAuthToken()?.subscribeOn(
                    Schedulers.io()
                )
                authState?.subscribe(
                        ConsumerAdapter(
                            6,
                            AuthorizedVoteFunction(controller, controllerPollId, choiceId, uuid, resultsListener, choiceListener)
                        ),
                        IndexedConsumer(
                            7,
                            RetryVoteFunction(controller, controllerPollId, choiceId, uuid, uuid, resultsListener, choiceListener)
                        ),
                        Functions.EMPTY_ACTION
                )
                // Without a token source nothing was subscribed, so the spinner would otherwise
                // stay visible.
                if (authState == null) {
                    spinner.visibility = View.GONE
                }
            } else {
                // Without a logged-in session the vote is sent directly, with the identifier in
                // both identifier slots and an empty token; a null choice id throws here.
                controller.fetchResults(controllerPollId, choiceId!!, uuid, uuid, "", resultsListener, choiceListener)
            }
        } else {
            spinner.visibility = View.GONE
        }
        // Runs whether or not a vote was sent; only the two known card element types get a tick.
        val element = this.pollElementView.element
        if (element is WbaPollCardElement) {
            element.setTick(true,true)
        }
        if (element is WbaPoll_PlayerCardElement) {
            element.setTick(true,true)
        }
    }

}
