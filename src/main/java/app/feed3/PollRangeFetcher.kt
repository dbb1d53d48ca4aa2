package app.feed3

import data.api.FensatroApi
import data.api.EnvironmentApiClient
import app.network2.ResponseListener
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity
import presentation.FunctionConsumer
import presentation.PollsController

/**
 * Submits one vote. sort is passed to the server unchanged, and userId is only used by
 * PollEntityConsumer for the stored vote.
 */
class PollRangeFetcher(
    val pollManager: PollManager,
    request: PollsController.RequestListener,
    val pollId: String,
    val questionId: Long,
    val answerId: Long,
    val sort: String,
    val userId: String

) : io.reactivex.n_2<PollEntity> {

    val request: ResponseListener = request

    override fun subscribe(emitter: io.reactivex.m_2<PollEntity>) {
        val manager = pollManager
        if (a7.k_2.u(manager.context)) {
            val service = EnvironmentApiClient(manager.context)
                .createApi(request) as FensatroApi
            val call: io.reactivex.l_2<PollEntity>? = service
                .submitVote(pollId, questionId, answerId, sort)
            // If submitVote returns null, the emitter receives nothing at all, neither a value nor
            // emitter.a().
            if (call != null) {
                call
                    .n(t5.a_2.c)
                    .i(t5.a_2.b)
                    .c(
                        n4.h_2(
                            FunctionConsumer(18, PollEntityConsumer(emitter, manager, questionId, answerId, userId)),
                            androidx.activity.result.a_2(16, PollEntityErrorHandler(emitter)),
                            l4.a_2.c
                        )
                    )
            }

        } else {
            if (!emitter.h()) {
                a0.d_2.m("not_connected", emitter)
            }
        }
    }
}
