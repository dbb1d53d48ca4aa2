package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

class LineupPredictionHandler(val owner: LineupPredictionStore, val callback: LineupPredictionStore.LineupPredictionCallback?) : (Any?) -> Any {
    override fun invoke(t: Any?): Any {
        val data = t as LineupPredictionData
        val storage = this.owner
        // The store is updated and notified before the optional callback runs, so the callback
        // sees the new prediction.
        storage.setPrediction(data)
        storage.notifyPredictionChanged()
        if (this.callback != null) {
            this.callback.onPredictionLoaded(data)
        }
        return Unit
    }
}
