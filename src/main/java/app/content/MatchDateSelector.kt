/*
 * Maps a CompetitionUpdate to its match's match_Date, or to null when the match or its info is
 * missing.
 */
package app.content

import app.fensatro.model.CompetitionUpdate

/**
 * Selector that returns the match date from a competition update.
 */
object MatchDateSelector : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val update = item as CompetitionUpdate
        // Only the MatchCompetitionUpdate kind passes this cast; any other throws.
        val match = (update as CompetitionUpdate.MatchCompetitionUpdate).match
        if (match != null) {
            val matchInfo = match.matchInfo
            if (matchInfo != null) {
                return matchInfo.match_Date
            }
        }
        return null
    }
}
