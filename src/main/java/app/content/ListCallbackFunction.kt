/*
 * Passes a loaded list of score predictions to the listener, and does nothing when the listener is
 * null.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class ListCallbackFunction(private val listener: PredictionManager.ScoreListCallback?):
    (List<ScorePredictionData>) -> Unit{
    override fun invoke(triple: List<ScorePredictionData>) {
        listener?.onScoresLoaded(triple)
    }

}
