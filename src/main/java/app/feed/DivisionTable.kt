/*
 * Holds one division's built ranking rows, its three sort keys, and where its highlighted row
 * sits, if any.
 */
package app.feed

import app.fensatro.model.RankingUpdate

class DivisionTable(
    val divisionTableId: String,
    tournamentId: String,
    val vertical: Int,
    val horizontal: Int,
    val hasHighlight: Boolean,
    val matchesFilter: Boolean,
    val items: ArrayList<RankingUpdate>,
    val highlightedItem: RankingUpdate.RankingLeagueUpdate?, val highlightIndex: Int
)
