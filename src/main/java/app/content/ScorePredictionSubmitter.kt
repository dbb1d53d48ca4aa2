/*
 * When the manager has an api, sends the prediction for matchId, teamId and predictionValue on the
 * io scheduler, with results handled on main. Success goes through ScorePredictionSaveHandler,
 * errors through ScorePredictionErrorHandler, and completion through IndexedRunnable.
 */
package app.content

import app.fensatro.profile.ConsumerAdapter
import schedulers.SchedulerProvider

/**
 * Handler for submitting a score prediction.
 */
class ScorePredictionSubmitter(
    private val repository: ScorePredictionManager,
    private val matchId: String,
    private val teamId: String,
    private val predictionValue: String
) : (Any?) -> Unit {
    private val callback: ScorePredictionManager.PredictionListener? = null

    override fun invoke(error: Any?) {
        val api = repository.api
        if (api != null) {
            api.fetchPrediction(matchId, teamId, predictionValue, "")
                .subscribeOn(SchedulerProvider.io)
                .observeOn(SchedulerProvider.main)
                .subscribe(
                    ConsumerAdapter(0, ScorePredictionSaveHandler(repository, callback)),
                    ConsumerAdapter(0, ScorePredictionErrorHandler(callback)),
                    IndexedRunnable(repository, 0)
                )
        }
    }
}
