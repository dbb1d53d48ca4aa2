/*
 * Fetches all lineup predictions for a competition season and emits them as one list. On subscribe
 * it checks connectivity, then the repository's shouldFetch gate for contentId. It calls the list
 * endpoint on the IO scheduler and handles the answer on the main scheduler. Unlike the single
 * fetcher, the list is emitted without being written to the repository.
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

class LineupPredictionListFetcher (private val repository: LineupPredictionRepository, private val contentId: String, private val competitionId: String, private val seasonId: String, private val userId: String) : ObservableOnSubscribe<List<LineupPredictionData>> {

    override fun subscribe(emitter: ObservableEmitter<List<LineupPredictionData>>) {
        with (repository) {
            val context = context

            if (context.isNetworkAvailable()) {
                if (shouldFetch(contentId)) {
                    val service = EnvironmentApiClient(context).createService(EmptyResultListenerTwo()) as ClubApiRequest
                    service.getLineupPredictionList(competitionId, seasonId).let {
                        it.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main).subscribe({

                            it?.run {
                                // A null response or a null lineupPredictionDataList emits
                                // nothing, but the stream still completes below.
                                lineupPredictionDataList?.let { emitter.onNext(it) }
                            }

                            emitter.onComplete()
                        }, {
                            // Errors are forwarded only while the emitter is not disposed; after
                            // disposal they are dropped.
                            if (!emitter.isDisposed){
                                emitter.onError(it)
                            }
                        }) }
                } else {
                    emitter.onComplete()
                }
            } else {
                // Offline, no request is made and the emitter is handed to Analytics.emitError.
                if (!emitter.isDisposed) {
                    Analytics.emitError("not_connected", emitter)
                }
            }

        }
    }
}
