/*
 * Posts a user's score prediction for a match, home and away scores plus a winner string, and
 * emits what the server returns. On subscribe it builds a Prediction and creates a service with
 * the caller's authProvider. It sends the prediction on the IO scheduler, then on the main
 * scheduler stores the returned data for userId on a background thread before emitting it. There
 * is no shouldFetch check, so every subscription posts.
 */
package app.feed3

import listeners.Analytics
import clubapi.ClubApiRequest
import data.api.EnvironmentApiClient
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.network2.ResponseListener
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Prediction
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData
import schedulers.SchedulerProvider
import util.isNetworkAvailable

class ScorePredictionSubmitter (
        private val repository: ScorePredictionApi,
        private val homeScore: Int,
        private val awayScore: Int,
        private val winner: String,
        private val authProvider: ResponseListener,
        private val competitionId: String,
        private val matchId: String,
        private val contentId: String,
        private val userId: String
) : ObservableOnSubscribe<ScorePredictionData> {

    override fun subscribe(emitter: ObservableEmitter<ScorePredictionData>) {

        with (repository){
            val context = context
            // The Prediction is built before the connectivity check, so it exists on the offline
            // path too, where it is never sent.
            val prediction = Prediction(homeScore, awayScore, winner)
            if (context.isNetworkAvailable()) {

                val client = EnvironmentApiClient(context)
                // The service is created with the caller's authProvider, whereas the fetchers pass
                // a new empty listener.
                val service = client.createService(authProvider) as ClubApiRequest
                with(service) {
                    // If submitScorePrediction returns null, nothing is sent and the emitter
                    // receives no signal.
                    submitScorePrediction(competitionId, matchId, contentId, prediction)?.let {
                        it.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main).subscribe({
                            it?.let {
                                Thread {
                                    insertScorePrediction(it, userId)
                                }.start()
                                emitter.onNext(it)
                            }

                            // Completion follows even when the response is null, so a null body
                            // gives an empty stream.
                            emitter.onComplete()
                        }, { t ->
                            if (!emitter.isDisposed)
                                // onError is sent only when the emitter is not disposed, but the
                                // onComplete call on the next line runs in either case.
                                emitter.onError(t)
                            emitter.onComplete()

                        })
                    }
                }
            } else {
                // Offline, no request is made and the emitter is only handed to
                // Analytics.emitError, without the completion the score fetcher adds.
                if (!emitter.isDisposed) {
                    Analytics.emitError("not_connected", emitter)
                }
            }

        }
    }
}
