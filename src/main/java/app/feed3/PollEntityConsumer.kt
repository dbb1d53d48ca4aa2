/*
 * Handles a vote response: for a non-null PollEntity, it starts PollInsertTask on one thread,
 * inserts the vote through pollDao on another, and emits the poll without waiting for either
 * thread. Null or not, it then completes the emitter.
 */
package app.feed3

import imageloading.PrefsHelper
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote

class PollEntityConsumer(
    val emitter: io.reactivex.ObservableEmitter<PollEntity>,
    val pollManager: PollManager,
    val questionId: Long,
    val answerId: Long,
    val userId: String

) : (Any?) -> Unit {
    override fun invoke(arg0: Any?) {
        val pollVoteResponse = arg0 as PollEntity?
        pollVoteResponse?.let { instance ->
            var uid = instance.getUid()
            val manager = pollManager
            // A guest uid from the server is saved as "user_uuid" even when a non-empty userId
            // then replaces it in the vote. Example: server "guest7" with userId "u9" saves
            // "guest7" and votes as "u9"; a null server uid votes as "" whatever userId is.
            if (uid != null) {
                // a guest id from the server is remembered locally
                if (uid.startsWith("guest", false))
                    PrefsHelper.putString(manager.context, "user_uuid", uid)
                if (userId.isNotEmpty()) {
                    uid = userId
                }
            } else {
                uid = ""
            }

            Thread(PollInsertTask(questionId, instance, manager)).start()
            val voteQuestionId: Long? = questionId
            val voteAnswerId: Long? = answerId
            if (voteQuestionId != null && voteAnswerId != null) {
                val vote = PollVote(voteQuestionId, voteAnswerId, uid)
                Thread { manager.database.pollDao().insertPollVote(vote) }.start()
            }
            emitter.onNext(instance)
        }
        emitter.onComplete()
    }
}
