package app.content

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
        // With no prediction database, nothing is submitted and no handler runs.
        if (api != null) {
            // The request runs on the io scheduler. Success, error and refresh handlers run on the
            // main scheduler.
            api.submitPrediction(matchId, teamId, predictionValue, "")
                .subscribeOn(SchedulerProvider.io)
                .observeOn(SchedulerProvider.main)
                .subscribe(
                    ScorePredictionSaveHandler(repository, callback),
                    ScorePredictionErrorHandler(callback),
                    IndexedRunnable(repository, 0)
                )
        }
    }
}
