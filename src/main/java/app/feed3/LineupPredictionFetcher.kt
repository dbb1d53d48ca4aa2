/*
 * Fetches one team's lineup prediction for a match as an Observable source. On subscribe it checks
 * connectivity, then the repository's shouldFetch gate for contentId, and calls the lineup
 * endpoint on the IO scheduler. On the main scheduler it stores the result for userId on a
 * background thread and emits it. Offline, the emitter is handed to Analytics.emitError; when
 * shouldFetch refuses, the stream completes with no item.
 */
package app.feed3

import listeners.Analytics
import clubapi.ClubApiRequest
import data.api.EnvironmentApiClient
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData
import schedulers.SchedulerProvider
import util.isNetworkAvailable

class LineupPredictionFetcher (private val repository: LineupPredictionRepository, private val contentId: String, private val competitionId: String, private val matchId: String, private val teamId: String, private val userId: String) : ObservableOnSubscribe<LineupPredictionData> {

    override fun subscribe(emitter: ObservableEmitter<LineupPredictionData>) {
        with (repository) {
            val context = context
            if (context.isNetworkAvailable()) {
                if (shouldFetch(contentId)) {
                    val service = EnvironmentApiClient(context).createService(EmptyResultListener()) as ClubApiRequest
                    // If getLineupPrediction returns null, no request runs and the emitter
                    // receives no signal.
                    service.getLineupPrediction(competitionId, matchId, teamId)?.run {
                        subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main).subscribe({
                            it?.run {
                                // The insert runs on a new thread so the main-thread callback does
                                // not wait on it, and emission does not wait for the insert to
                                // finish.
                                Thread {
                                    insertLineupPrediction(this, userId)
                                }.start()
                                emitter.onNext(this)
                            }
                            // Completion follows even when the response is null, so a null result
                            // gives an empty stream.
                            emitter.onComplete()
                        }, {
                            if (!emitter.isDisposed) {
                                emitter.onError(it)
                            }
                        })
                    }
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
