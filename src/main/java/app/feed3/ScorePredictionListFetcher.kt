/*
 * Fetches every score prediction for a competition season, tags each with the current user, writes
 * the list to the repository on a background thread and emits it. On subscribe it checks
 * connectivity, then the repository's shouldFetch gate for contentId. It calls the list endpoint
 * on the IO scheduler and handles the response on the main scheduler. Offline, the emitter is
 * handed to Analytics.emitError; when shouldFetch refuses, it completes with no item.
 */
package app.feed3

import listeners.Analytics
import clubapi.ClubApiRequest
import data.api.EnvironmentApiClient
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData
import schedulers.SchedulerProvider
import util.isNetworkAvailable

class ScorePredictionListFetcher constructor(private val repository: ScorePredictionApi, private val contentId: String, private val competitionId: String, private val seasonId: String, private val userId: String) : ObservableOnSubscribe<List<ScorePredictionData>> {

    override fun subscribe(emitter: ObservableEmitter<List<ScorePredictionData>>) {
        with (repository) {
            val context = context
            if (context.isNetworkAvailable()) {
                if (shouldFetch(contentId)) {
                    val service = EnvironmentApiClient(context).createService(EmptyResultListenerTwo()) as ClubApiRequest
                    service.getScorePredictionList(competitionId, seasonId).let {
                        it.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main).subscribe({
                            it?.run {
                                scorePredictionDataList?.let {
                                    // The loop covers indexes 0 until size, so an empty list skips
                                    // tagging but is still stored and emitted.
                                    it.size.let { itSize ->
                                        (0 until itSize).forEach { itIter ->
                                            with(it[itIter])
                                            {
                                                // user_id is set before initMatch_id_user_id is
                                                // called on the same item. For example, with userId
                                                // "u1" every item carries user_id "u1" before the
                                                // list is stored.
                                                user_id = userId
                                                initMatch_id_user_id()
                                            }
                                        }
                                    }
                                    // The thread starts only after the loop, so the stored items
                                    // already carry the user id. The emitted list is the same
                                    // instance that is stored.
                                    Thread {
                                        insertPredictionList(it)
                                    }.start()
                                    emitter.onNext(it)
                                }
                            }

                            // Completion follows even for a null response or a null
                            // scorePredictionDataList, which emit nothing.
                            emitter.onComplete()
                        }, {
                            if (!emitter.isDisposed){
                                // Errors are forwarded only while the emitter is not disposed.
                                emitter.onError(it)
                            }
                        }) }
                } else {
                    emitter.onComplete()
                }
            } else {
                if (!emitter.isDisposed) {
                    Analytics.emitError("not_connected", emitter)
                }
            }

        }

    }
}
