/*
 * Success callback for a lineup fetch: stores the data on the presenter, then calls updateState,
 * then tells the listener, when one is set, that the lineup loaded.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

class LineupPredictionHandler(val owner: LineupPredictionPresenter, val callback: LineupPredictionPresenter.LineupListener?) : (Any?) -> Any {
    override fun invoke(t: Any?): Any {
        val data = t as LineupPredictionData
        val storage = this.owner
        storage.setPrediction(data)
        storage.updateState()
        if (this.callback != null) {
            this.callback.onLineupLoaded(data)
        }
        return Unit
    }
}
