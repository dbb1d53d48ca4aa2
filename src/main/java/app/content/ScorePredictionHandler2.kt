package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class ScorePredictionHandler2(val owner: MatchPredictionStore, val callback: MatchPredictionStore.ScorePredictionCallback) : (Any?) -> Any {
    override fun invoke(t: Any?): Any {
        val data = t as ScorePredictionData
        val storage = this.owner
        // Stored before the views update and the callback runs, so both see the new data.
        storage.prediction = data
        storage.updateViews()
        callback.onPredictionLoaded()
        return Unit
    }
}
