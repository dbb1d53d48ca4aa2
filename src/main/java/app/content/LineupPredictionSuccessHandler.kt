/*
 * For a received lineup prediction, stores it on the presenter before refreshing its state, so the
 * refresh runs with the new data, then reports true and completes.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

class LineupPredictionSuccessHandler(
    private val repository: LineupPredictionPresenter,
    private val resultSubject: io.reactivex.ObservableEmitter<Boolean>
) : (LineupPredictionData) -> Unit {
    override fun invoke(op: LineupPredictionData) {
        repository.setPrediction(op)
        repository.updateState()
        resultSubject.onNext(true)
        resultSubject.onComplete()
    }
}
