package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

/**
 * Handler that stores received prediction data and updates the outcome state.
 */
class ScorePredictionRefreshHandler(
    private val repository: ScorePredictionManager
) : (Any?) -> Unit {
    private val callback: ScorePredictionManager.PredictionListener? = null

    override fun invoke(data: Any?) {
        // The cast throws ClassCastException if the data is not ScorePredictionData.
        val predData = data as ScorePredictionData
        // Same order as the save handler: store the prediction, then recompute the outcome state.
        repository.prediction = predData
        repository.updateOutcomeState()
        callback?.onSuccess()
    }
}
