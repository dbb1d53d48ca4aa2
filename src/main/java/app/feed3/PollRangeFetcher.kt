/*
 * Submits a poll vote as an Observable. With a network, it sends pollId, the question and answer
 * ids and sort to submitVote, subscribes on an io thread, observes on computation threads, and
 * hands the response to PollEntityConsumer and PollEntityErrorHandler, each wrapped in
 * ConsumerAdapter. The questionId, answerId and userId given here also go to PollEntityConsumer
 * for the vote stored locally. Offline, "not_connected" goes to listeners.Analytics.emitError
 * while the emitter is still attached.
 */
package app.feed3

import data.api.FensatroApi
import data.api.EnvironmentApiClient
import app.network2.ResponseListener
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity
import app.fensatro.profile.ConsumerAdapter

class PollRangeFetcher(
    val pollManager: PollManager,
    request: ResponseListener,
    val pollId: String,
    val questionId: Long,
    val answerId: Long,
    val sort: String,
    val userId: String

) : io.reactivex.ObservableOnSubscribe<PollEntity> {

    val request: ResponseListener = request

    override fun subscribe(emitter: io.reactivex.ObservableEmitter<PollEntity>) {
        val manager = pollManager
        if (util.NetworkUtils.isNetworkAvailable(manager.context)) {
            val service = EnvironmentApiClient(manager.context)
                .createApi(request) as FensatroApi
            // The ids go to the server as decimal strings, so 42L becomes "42".
            val call: io.reactivex.Observable<PollEntity>? = service
                .submitVote(pollId, questionId.toString(), answerId.toString(), sort)
            // If submitVote returns null, the emitter receives nothing at all, neither a value nor
            // emitter.onComplete().
            if (call != null) {
                call
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.computation())
                    .subscribe(
                        observers.CallbackObserver(
                            ConsumerAdapter(18, PollEntityConsumer(emitter, manager, questionId, answerId, userId)),
                            ConsumerAdapter(16, PollEntityErrorHandler(emitter)),
                            io.reactivex.internal.functions.Functions.EMPTY_ACTION
                        )
                    )
            }

        } else {
            if (!emitter.isDisposed()) {
                listeners.Analytics.emitError("not_connected", emitter)
            }
        }
    }
}
