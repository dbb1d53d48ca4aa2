/*
 * Completion action chosen by kind: kind 0 refreshes a LineupPredictionPresenter and then tells
 * its optional listener, and any other kind calls PollController.submitVote with no vote and the
 * given callback. first and second must hold the types their kind expects, or the casts throw.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult

class RunnableDispatcher(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : io.reactivex.functions.Action {
    override fun run() {
        when (kind) {
            0 -> {
                val presenter = first as LineupPredictionPresenter
                val listener = second as LineupPredictionPresenter.LineupListener?
                presenter.updateState()
                if (listener != null) listener.onComplete()
            }
            else -> (first as PollController).submitVote(
                null,
                second as subjects.ResultCallback<List<PollResult>>
            )
        }
    }
}
