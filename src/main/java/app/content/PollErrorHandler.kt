/*
 * On any failure, calls submitVote with no vote and the same callback, the path PollVoteHandler
 * uses for a received vote.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult

class PollErrorHandler(
    private val repository: PollController,
    private val resultSubject: subjects.ResultCallback<List<PollResult>>
) : (Throwable) -> Unit {
    override fun invoke(op: Throwable) {
        repository.submitVote(null, resultSubject)
    }
}
