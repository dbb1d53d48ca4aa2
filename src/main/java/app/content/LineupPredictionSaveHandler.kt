/*
 * Stores a successful LineupPredictionData in the presenter and refreshes its state before the
 * listener, if any, receives the same data; any other input fails the cast.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

/**
 * Handler for successful lineup submission.
 */
class LineupPredictionSaveHandler(
    private val repository: LineupPredictionPresenter,
    private val callback: LineupPredictionPresenter.LineupListener?
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val lineupData = data as LineupPredictionData
        repository.setPrediction(lineupData)
        repository.updateState()
        callback?.onLineupLoaded(lineupData)
    }
}
