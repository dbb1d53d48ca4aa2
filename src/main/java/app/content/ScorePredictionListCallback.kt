/*
 * Rebuilds the shared predictions list as match header items from loaded score prediction data,
 * emits that list once and completes the emitter.
 */
package app.content

import app.feed2.MatchHeaderItem
import app.fensatro.model.ResponseMessage
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class ScorePredictionListCallback(
    private val predictions: ArrayList<ResponseMessage>,
    private val emitter: io.reactivex.ObservableEmitter<List<ResponseMessage>>,
    private val manager: PredictionManager
) : PredictionManager.ScoreListCallback {
    override fun onScoresLoaded(scorePredictionDataList: List<ScorePredictionData>) {
        with(predictions) {
            clear()
            for (i in scorePredictionDataList.indices) {
                // Entries with no id, or with no match found in matchStore, are skipped. The
                // emitted list can therefore be shorter than the input, or empty.
                val fixtureId = scorePredictionDataList[i].id ?: continue
                val match = manager.matchStore.findMatchByKey(fixtureId) ?: continue
                add(MatchHeaderItem(match))
                // the card's state (open to edit, locked in) comes from the match's prediction check
                manager.presenterFor(manager.context, match)?.checkPredictionAvailable(match)
            }
        }
        emitter.onNext(predictions)
        emitter.onComplete()
    }

    /**
     * An error completes the stream without emitting, so subscribers get neither a list nor an
     * error.
     */
    override fun onError() {
        emitter.onComplete()
    }
}
