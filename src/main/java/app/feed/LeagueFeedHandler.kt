/*
 * Turns one LeagueFeed into a flat list of ranking rows, emits it, and then completes the emitter.
 * Each division that has rankings becomes a DivisionTable, which is stored in the owner's
 * divisionTables map under the tournament id and replaces any table with the same id. Afterwards
 * it keeps the stored tables whose matchesFilter equals upComing, sorts them, and concatenates
 * their rows. The owner is cast to PredictionRepository to read its keys, so a ranked division
 * needs an owner of that type.
 */
package app.feed

import app.content.PredictionRepository
import io.reactivex.ObservableEmitter
import app.fensatro.model.ItemListUpdate
import app.fensatro.model.RankingUpdate
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed

class LeagueFeedHandler(
    private val emitter: ObservableEmitter<ItemListUpdate.ListedItemsUpdate>,
    private val tournamentId: String,
    private val owner: AdapterUpdateAction,
    private val upComing: Boolean,

    ) : (LeagueFeed?) -> Unit {
    override fun invoke(
        p1: LeagueFeed?,
    ) {
        // A null feed emits nothing, but onComplete below still runs.
        p1?.let {
            val stages = it.stage
            val divisionTables = owner.divisionTables
            if (stages != null && stages.size > 0)
                for (stage in stages) {
                    // Stages with no vertical value sort as 1000.
                    val stageVertical = stage.vertical ?: 1000
                    val divisions = stage.division
                    if (divisions != null && divisions.isNotEmpty())
                        for (division in divisions) {
                            val divisionRanking = division.ranking
                            // Divisions with a null or empty ranking produce no table.
                            if (divisionRanking != null && divisionRanking.size > 0) {
                                val tournamentCalendar = it.tournamentCalendar
                                if (it.competition != null && tournamentCalendar != null) {
                                    // This mutates the feed's calendar object before it is wrapped
                                    // in a CalendarUpdate, so every division in this feed shares
                                    // it.
                                    tournamentCalendar.competition = it.competition
                                }
                                val rankingUpdates = ArrayList<RankingUpdate>(0)
                                // Without a groupId, the stage id and group name are joined; for
                                // example, stage "s1" and group "A" give "s1A".
                                val groupId = division.groupId
                                    ?: (stage.id + division.groupName)
                                val ranking = division.ranking
                                val horizontal = division.horizontal
                                // The stage name is lowercased with "regular season" removed, then
                                // the group name is appended and the result trimmed; for example,
                                // "Regular Season" with "Group A" gives "Group A", and "Playoffs"
                                // with no group gives "playoffs".
                                val leagueName =
                                    "${
                                        stage.name?.lowercase()?.replace("regular season", "", false) ?: ""
                                    } ${division.groupName ?: ""}".trim()
                                // Rows are ordered as follows: the calendar row, then the label
                                // row when the label is non-empty, then the ranking rows with
                                // their dividers.
                                if (tournamentCalendar != null) {
                                    rankingUpdates.add(
                                        RankingUpdate.CalendarUpdate(tournamentCalendar)
                                    )
                                }
                                if (leagueName.isNotEmpty())
                                    rankingUpdates.add(
                                        RankingUpdate.RankingLabelUpdate(
                                            leagueName
                                        )
                                    )
                                var highlightedItem: RankingUpdate.RankingLeagueUpdate? = null
                                var highlightIndex: Int
                                var hasHighlight: Boolean
                                if (ranking != null && ranking.size > 0) {
                                    // This sorts the division's own list in place by rank. Any
                                    // exception is printed, and the loop uses the list as it
                                    // stands.
                                    try {
                                        ranking.sortWith(compareBy { rankingItem -> rankingItem.rank })
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    var lastStatus = ""
                                    var started = false
                                    highlightIndex = -1
                                    hasHighlight = false
                                    // No divider comes before the first row, and a null status
                                    // counts as "normal". For example, statuses null, null, "up",
                                    // "up", null give dividers before the third and fifth rows
                                    // only. A "normal" row after a null one gets no divider.
                                    for (index in 0 until ranking.size) {
                                        val rankingItem = ranking[index]
                                        val contestantCode = rankingItem.contestantCode
                                        // A divider separates consecutive rankings with different statuses.
                                        if (rankingItem.rankStatus != null) {
                                            if (rankingItem.rankStatus != lastStatus) {
                                                val rankStatus: String = rankingItem.rankStatus
                                                if (!started) {
                                                    lastStatus = rankStatus
                                                    started = true
                                                } else {
                                                    rankingUpdates.add(RankingUpdate.DefaultRankingUpdate())
                                                    lastStatus = rankStatus
                                                }
                                            }
                                        } else {
                                            if (lastStatus != "normal") {
                                                if (started)
                                                    rankingUpdates.add(RankingUpdate.DefaultRankingUpdate())
                                                else
                                                    started = true
                                            }
                                            lastStatus = "normal"
                                        }
                                        // If several contestants match, highlightedItem and
                                        // highlightIndex end at the last one. The index counts the
                                        // calendar, label and divider rows, so a first ranked row
                                        // that matches after a calendar row and a label row gets
                                        // 2.
                                        if (contestantCode in (owner as PredictionRepository).keys) {
                                            val rankingLeagueUpdate = RankingUpdate.RankingLeagueUpdate(rankingItem)
                                            highlightedItem = rankingLeagueUpdate
                                            rankingUpdates.add(rankingLeagueUpdate)
                                            highlightIndex = rankingUpdates.size - 1
                                            hasHighlight = true
                                        } else {
                                            rankingUpdates.add(
                                                RankingUpdate.RankingCupUpdate(rankingItem)
                                            )
                                        }
                                    }
                                } else {
                                    highlightIndex = -1
                                    rankingUpdates.clear()
                                    hasHighlight = false
                                    highlightedItem = null
                                }
                                // matchesFilter takes the upComing value, so the filter below
                                // shows only tables built with the same flag.
                                val divisionTable = DivisionTable(
                                    groupId,
                                    tournamentId,
                                    stageVertical,
                                    horizontal,
                                    hasHighlight,
                                    upComing,
                                    rankingUpdates,
                                    highlightedItem,
                                    highlightIndex
                                )
                                // A table with the same id is removed, and the new table is
                                // appended at the end; when no table matches, remove(null) changes
                                // nothing.
                                if (divisionTables.containsKey(tournamentId)) {
                                    divisionTables[tournamentId]?.remove(divisionTables[tournamentId]?.find { table ->
                                        divisionTable.divisionTableId == table.divisionTableId
                                    })
                                    divisionTables[tournamentId]?.add(divisionTable)
                                } else {
                                    divisionTables[tournamentId] = arrayListOf(divisionTable)
                                }
                            }
                        }
                }
            // This gathers rows from every table stored for this tournament, including tables from
            // earlier feeds that this feed did not replace.
            val temp = arrayListOf<RankingUpdate>()
            // The tables are sorted ascending by highlight, then vertical, then horizontal, and
            // read in reverse. As a result, highlighted tables lead and higher vertical and
            // horizontal values come first. Ties keep their order under the stable sort, so the
            // reverse puts later-added tables first.
            divisionTables[tournamentId]?.let { tables ->
                val sorted = tables.filter { table ->
                    when {
                        upComing ->
                            table.matchesFilter
                        else ->
                            !table.matchesFilter
                    }
                }.sortedWith(
                    compareBy(
                        HighlightFlagMapper,
                        VerticalMapper,
                        HorizontalMapper
                    )
                )
                // Tables sorting last come first.
                for (table in sorted.asReversed()) {
                    temp.addAll(table.items)
                }
            }
            // The list may be empty when no stored table passes the filter.
            emitter.onNext(
                ItemListUpdate.ListedItemsUpdate(
                    temp
                )
            )
        }
        // This runs on every call, including a null feed, so the observable yields at most one
        // list.
        emitter.onComplete()
    }
}
