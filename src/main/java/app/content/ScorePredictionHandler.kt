/*
 * Stores a loaded score prediction on the manager and refreshes the outcome state, so the state
 * subject already reflects it before true is emitted and the emitter completes.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class ScorePredictionHandler(
    private val predictionManager: ScorePredictionManager,
    private val emitter: io.reactivex.ObservableEmitter<Boolean>
) : (ScorePredictionData) -> Unit {
    override fun invoke(scorePredictionData: ScorePredictionData) {
        predictionManager.prediction = scorePredictionData
        predictionManager.updateOutcomeState()
        emitter.onNext(true)
        emitter.onComplete()
    }
}
