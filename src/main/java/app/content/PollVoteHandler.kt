/*
 * Passes each received vote, together with the result callback, to PollController.submitVote; on
 * failure, PollErrorHandler passes null instead.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote

class PollVoteHandler(
    private val repository: PollController,
    private val resultSubject: subjects.ResultCallback<List<PollResult>>
) : (PollVote) -> Unit {
    override fun invoke(op: PollVote) {
        repository.submitVote(op, resultSubject)
    }
}
