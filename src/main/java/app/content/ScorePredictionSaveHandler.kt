/*
 * Stores a successful ScorePredictionData on the manager and recomputes its outcome state before
 * notifying the listener, if any; any other input fails the cast.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

/**
 * Handler for successful prediction submission.
 */
class ScorePredictionSaveHandler(
    private val repository: ScorePredictionManager,
    private val callback: ScorePredictionManager.PredictionListener?
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val predData = data as ScorePredictionData
        repository.prediction = predData
        repository.updateOutcomeState()
        callback?.onSuccess()
    }
}
