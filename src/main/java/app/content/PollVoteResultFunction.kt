/*
 * Turns a loaded poll and its vote list into results for the current user: percentages are
 * computed, the user's vote is marked and the list is emitted to the result subject.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntityAndVote
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote

class PollVoteResultFunction(
        val context: PollController,
        val currentUserId: String,
        val resultBehaviorSubject: subjects.ResultCallback<List<PollResult>>,
        val checkListener: PollController.PollCheckListener
    ) : (PollEntityAndVote?) -> Unit {

    override fun invoke(pollEntityAndVote: PollEntityAndVote?) {
        var voteData: PollVote? = null
        val results: List<PollResult>? = pollEntityAndVote?.pollEntity?.pollResults

        pollEntityAndVote?.pollVoteList?.let {
            if (it.size > 0) {
                // When the user has several votes, the last one in list order wins, because the
                // loop keeps overwriting voteData.
                for (vote in it) {
                    if (vote.user_id.equals(currentUserId))
                        voteData = vote
                }
            }
        }

        results?.let { list ->
            PollController.computePercentages(list)
            // onPollActive fires only when the user has a vote with a choice id. A missing poll
            // entity or results list emits nothing at all.
            voteData?.choice_id?.let { userChoiceId ->
                PollController.applyUserChoice(userChoiceId, list)
                checkListener.onPollActive()
            }
            resultBehaviorSubject.onNext(list)
        }
    }
}
