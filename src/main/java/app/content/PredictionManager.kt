package app.content

import android.content.Context
import app.feed3.ScorePredictionApi
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

/**
 * Keeps one ScorePredictionManager per match and the shared stores the score predictor reads: the
 * prediction api and the match store that list entries are resolved against.
 */
class PredictionManager(val context: Context) {

    val api: ScorePredictionApi?
    val matchStore: MatchRepository2

    private val presenters = HashMap<String, ScorePredictionManager>()
    private val lock = Any()

    init {
        // Same double-checked creation as ScorePredictionManager, so both share one api.
        if (ScorePredictionApi.instance == null) {
            synchronized(ScorePredictionApi::class.java) {
                if (ScorePredictionApi.instance == null) {
                    ScorePredictionApi.instance = ScorePredictionApi(context)
                }
            }
        }
        api = ScorePredictionApi.instance
        matchStore = MatchRepository2.getInstance(context)
    }

    /**
     * The manager of the match's legacy id, created on first use with the given context and the
     * match. A match without a legacy id has no manager.
     */
    fun presenterFor(context: Context, match: Match?): ScorePredictionManager? {
        val key = match?.matchInfo?.legacyId ?: return null
        synchronized(lock) {
            return presenters.getOrPut(key) { ScorePredictionManager(context).also { it.match = match } }
        }
    }

    interface ScoreListCallback {
        fun onScoresLoaded(scorePredictionDataList: List<ScorePredictionData>)
        fun onError()
    }

    companion object {
        @JvmField
        var instance: PredictionManager? = null
    }
}
