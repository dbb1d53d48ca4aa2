package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

/**
 * Handler for a submitted score prediction coming back: it is stored on the manager and the
 * outcome state recomputed before the listener hears of the success.
 */
class ScorePredictionLoadedHandler(
    private val repository: ScorePredictionManager,
    private val callback: ScorePredictionManager.PredictionListener?
) : (ScorePredictionData) -> Unit {
    override fun invoke(data: ScorePredictionData) {
        repository.prediction = data
        repository.updateOutcomeState()
        callback?.onSuccess()
    }
}
