/*
 * Success callback for a score prediction: stores the data on the manager, recomputes its outcome
 * state, then calls the listener's onSuccess; the listener's type does not allow null.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class ScorePredictionHandler2(val owner: ScorePredictionManager, val callback: ScorePredictionManager.PredictionListener) : (Any?) -> Any {
    override fun invoke(t: Any?): Any {
        val data = t as ScorePredictionData
        val storage = this.owner
        storage.prediction = data
        storage.updateOutcomeState()
        callback.onSuccess()
        return Unit
    }
}
