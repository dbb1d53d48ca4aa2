package app.content

import android.content.Context
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

/**
 * Keeps one LineupPredictionPresenter per match, so the line-up screens and the feed card of a
 * match share the same prediction state.
 */
class MatchPredictionManager(val context: Context) {

    private val controllers = HashMap<String, LineupPredictionPresenter>()
    private val lock = Any()

    /**
     * The presenter of the match's legacy id. It is created on first use and given the match then,
     * which starts its access check. A match without a legacy id has no presenter.
     */
    fun getLineupController(context: Context, match: Match?): LineupPredictionPresenter? {
        val key = match?.matchInfo?.legacyId ?: return null
        var created: LineupPredictionPresenter? = null
        val presenter = synchronized(lock) {
            controllers.getOrPut(key) { LineupPredictionPresenter(context).also { created = it } }
        }
        created?.setMatch(match)
        return presenter
    }

    companion object {
        @JvmField
        var instance: MatchPredictionManager? = null
    }
}
