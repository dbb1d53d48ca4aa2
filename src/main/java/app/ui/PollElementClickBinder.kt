/*
 * Runnable that, when run, attaches a PollVoteClickListener to a poll element view. It passes on
 * the poll id, choice, result callback, presenter and poll holder it was built with.
 */
package app.ui

import android.widget.LinearLayout
import app.content.PollController
import app.peltavio.adapter.SummaryAdapter
import kotlin.jvm.internal.Ref
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.FieldCcPollsChoice

class PollElementClickBinder (
    private val pollId: Long,
    private val pollElementView: Ref.ObjectRef<Any?>,
    private val voteListener: Ref.ObjectRef<PollController.UserChoiceListener>,
    private val choice: FieldCcPollsChoice,
    private val callback: PollController.PollResultsListener,
    private val owner: PollPresenter,
    private val pollItem: SummaryAdapter.PollHolder,
) : Runnable {


    override fun run(){

        // The held element must be a LinearLayout; null or any other type makes this cast throw.
        val pollElement = pollElementView.element as LinearLayout
        // The Ref holders themselves are handed over, not their contents, so the listener reads
        // whatever element and vote listener they hold at click time.
        pollElement.setOnClickListener(
            PollVoteClickListener (
                pollId,
                voteListener,
                pollElementView,
                choice,
                callback,
                owner,
                pollItem
            )
        )
    }
}
