/*
 * Sends a user's lineup prediction for a match, the lineup list plus a formation string, and emits
 * what the server returns. On subscribe it builds a Prediction and creates a service with the
 * caller's authProvider. It posts on the IO scheduler, then on the main scheduler stores the
 * returned data for userId on a background thread before emitting it. There is no shouldFetch
 * gate, so every subscription posts.
 */
package app.feed3

import listeners.Analytics
import clubapi.ClubApiRequest
import data.api.EnvironmentApiClient
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.network2.ResponseListener
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction
import schedulers.SchedulerProvider
import util.isNetworkAvailable

class LineupPredictionSubmitter (
        private val repository: LineupPredictionRepository,
        private val lineup: List<Long>,
        private val formation: String,
        private val authProvider: ResponseListener,
        private val competitionId: String,
        private val matchId: String,
        private val contentId: String,
        private val userId: String
) : ObservableOnSubscribe<LineupPredictionData> {

    override fun subscribe(emitter: ObservableEmitter<LineupPredictionData>) {
        with (repository){
            val context = context
            // The Prediction is built before the connectivity check, so it exists on the offline
            // path too, where it is never sent.
            val prediction = Prediction(lineup, formation)
            if (context.isNetworkAvailable()) {

                val client = EnvironmentApiClient(context)
                // The service is created with the caller's authProvider, whereas the fetchers pass
                // a new empty listener.
                val service = client.createService(authProvider) as ClubApiRequest
                with(service) {
                    // If submitLineupPrediction returns null, nothing is sent and the emitter
                    // receives no signal.
                    submitLineupPrediction(competitionId, matchId, contentId, prediction)?.let {
                        it.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main).subscribe({
                            it?.let {
                                Thread {
                                    insertLineupPrediction(it, userId)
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
                // Offline, no request is made; the emitter is only handed to Analytics.emitError.
                if (!emitter.isDisposed) {
                    Analytics.emitError("not_connected", emitter)
                }
            }

        }

    }
}
