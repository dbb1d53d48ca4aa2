/*
 * Fetches a user's score prediction for one match by predictionKey as an Observable source. On
 * subscribe it checks connectivity, then the repository's shouldFetch gate for contentId, and
 * requests the prediction on the IO scheduler. On the main scheduler it stores the result for
 * userId on a background thread and emits it. Offline, and when shouldFetch refuses, the emitter
 * is completed.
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

class ScorePredictionFetcher(private val repository: ScorePredictionApi, private val contentId: String, private val competitionId: String, private val matchId: String, private val predictionKey: String, private val userId: String) : ObservableOnSubscribe<ScorePredictionData> {

    override fun subscribe(emitter: ObservableEmitter<ScorePredictionData>) {
        with (repository) {
            val context = context
            if (context.isNetworkAvailable()) {
                if (shouldFetch(contentId)) {
                    val service = EnvironmentApiClient(context).createService(EmptyResultListener()) as ClubApiRequest
                    // If fetchScorePrediction returns null, the chain is skipped and the emitter
                    // receives no signal.
                    service.fetchScorePrediction(competitionId, matchId, predictionKey)?.apply {
                        subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main).subscribe({
                            it?.let {
                                Thread {
                                    insertScorePrediction(it, userId)
                                }.start()
                                emitter.onNext(it)
                            }
                            // The item callback completes the emitter itself, even when the item
                            // is null.
                            emitter.onComplete()
                        }, { t: Throwable ->
                            if (!emitter.isDisposed){
                                // onError is guarded by the disposed check, but the onComplete
                                // call on the next line is not.
                                emitter.onError(t)
                            }
                            emitter.onComplete()
                        }, {
                            // The third callback handles upstream completion and completes the
                            // emitter as well.
                            emitter.onComplete()
                        })
                    }
                } else {
                    emitter.onComplete()
                }
            } else {
                if (!emitter.isDisposed) {
                    Analytics.emitError("not_connected", emitter)
                }
                // Unlike the lineup fetchers, the offline path also completes the emitter after
                // Analytics.emitError.
                emitter.onComplete()
            }
        }

    }
}
