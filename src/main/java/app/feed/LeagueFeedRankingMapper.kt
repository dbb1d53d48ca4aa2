/*
 * Turns a league feed into ranking rows. For each division it takes a window of at most three rows
 * around the first row whose contestant code is among the repository's keys, or the top three rows
 * when no code matches. Each division becomes a table stored in the repository's groups map under
 * the competition key and replaces any table with the same id, so tables from earlier calls stay
 * in the map. Only tables that contain a matching club are emitted, led by a calendar row when the
 * feed has one.
 */
package app.feed

import app.content.PredictionRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed
import app.fensatro.model.ItemListUpdate
import app.fensatro.model.RankingUpdate

/**
 * Builds the ranking rows of a [LeagueFeed] for [competitionKey]. Every division table is cached
 * in the repository's groups, and the tables that match the filter are flattened into one update.
 */
class LeagueFeedRankingMapper(
    repository: PredictionRepository,
    val competitionKey: String?,
) : (LeagueFeed) -> ItemListUpdate.ListedItemsUpdate? {
    val repository: FixturesRepository = repository
    val activeOnly: Boolean = true

    override fun invoke(leagueFeed: LeagueFeed): ItemListUpdate.ListedItemsUpdate? {
        // A null key returns null before anything is read or stored.
        val competitionKey = competitionKey ?: return null

        val stages = leagueFeed.stage
        val activeOnly = activeOnly
        val store = repository
        // This is a mutable map held by the repository, so tables written here are still there on
        // later calls.
        val summaryData = store.groups
        if (stages != null && stages.size > 0) {
            for (stage in stages) {
                // A stage without a vertical sorts as 1000.
                val vertical = stage.vertical ?: 1000
                val divisions = stage.division

                // Null or empty division lists are skipped.
                if (divisions?.isEmpty() == false)
                    for (division in divisions) {
                        val rankings = division.ranking
                        if (rankings != null && rankings.size > 0) {
                            var contestantPosition = -1
                            var activeClubRanking: RankingUpdate.RankingLeagueUpdate? = null
                            val list = mutableListOf<RankingUpdate>()
                            // Without a groupId, the id joins the stage id and the group name,
                            // e.g. "s1" and "A" give "s1A"; a null name is written as "null".
                            val divisionHeading = division.groupId ?: "${stage.id}${division.groupName}"
                            val data = rankings
                            val horizontal = division.horizontal
                            // This cast holds because the constructor only accepts a
                            // PredictionRepository.
                            val clubCodes = (store as PredictionRepository).keys

                            // first ranking that belongs to one of the stored clubs
                            val activeRanking = data.firstOrNull { clubCodes.contains(it.contestantCode) }
                            val index = data.indexOf(activeRanking)
                            val hasAnyActive = index != -1

                            // With no matching club, the table holds the first three rows, or
                            // fewer if the division is shorter, and no highlight. The later index
                            // checks skip this -1 case.
                            if (index == -1) {
                                for (i in 0..2) {
                                    if (i < data.size) {
                                        val rank = data[i]
                                        list.add(RankingUpdate.RankingCupUpdate(rank))
                                    }
                                }
                            }

                            // With the club on top, the table holds the club and the next two
                            // rows, e.g. rows 0, 1, 2 of ten. A top club in a division of one or
                            // two rows falls through to the middle case below.
                            if (index == 0 && data.size > 2) {
                                activeClubRanking = RankingUpdate.RankingLeagueUpdate(data[index])
                                contestantPosition = index
                                list.add(activeClubRanking)
                                for (i in (index + 1) until data.size) {
                                    val rank = data[i]
                                    list.add(RankingUpdate.RankingCupUpdate(rank))
                                    if (i == index + 2) break
                                }
                            } else {
                                // With the club last, the table holds the two rows above it and
                                // then the club, e.g. rows 2, 3, 4 of five; in a two-row division
                                // it holds rows 0 and 1.
                                if (index > 0 && index == data.size - 1) {
                                    for (i in maxOf(0, index - 2) until index) {
                                        val rank = data[i]
                                        list.add(RankingUpdate.RankingCupUpdate(rank))
                                    }

                                    if (index > 0) {
                                        contestantPosition = index
                                        activeClubRanking = RankingUpdate.RankingLeagueUpdate(data[index])
                                        list.add(activeClubRanking)
                                    }
                                } else {
                                    // With the club in the middle, the table holds one row above,
                                    // the club, and one row below, e.g. index 3 gives rows 2, 3,
                                    // 4.
                                    val left = index - 1
                                    if (left >= 0 && left < data.size) list.add(RankingUpdate.RankingCupUpdate(data[left]))
                                    if (index != -1 && index < data.size) {
                                        contestantPosition = index
                                        activeClubRanking = RankingUpdate.RankingLeagueUpdate(data[index])
                                        list.add(activeClubRanking)
                                    }
                                    if (index != -1 && index + 1 < data.size) {
                                        list.add(RankingUpdate.RankingCupUpdate(data[index + 1]))
                                    }
                                }
                            }
                            // A table without a club keeps highlightIndex at -1 and a null
                            // highlighted item.
                            val divisionTable = DivisionTable(
                                    divisionTableId = divisionHeading,
                                    tournamentId = competitionKey,
                                    vertical = vertical,
                                    horizontal = horizontal,
                                    hasHighlight = hasAnyActive,
                                    matchesFilter = activeOnly,
                                    items = ArrayList(list),
                                    highlightedItem = activeClubRanking,
                                    highlightIndex = contestantPosition,
                            )

                            // Replaces the stored table that has the same id under this key, or
                            // appends when none matches, so each division id appears once per
                            // competition.
                            if (summaryData.containsKey(competitionKey)) {
                                summaryData[competitionKey]?.remove(summaryData[competitionKey]?.firstOrNull { table -> divisionTable.divisionTableId == table.divisionTableId })
                                summaryData[competitionKey]?.add(divisionTable)
                            } else {
                                val divTables: MutableList<DivisionTable> = mutableListOf(divisionTable)
                                summaryData[competitionKey] = divTables
                            }
                        }
                    }
            }
        }

        val list = mutableListOf<RankingUpdate>()
        // Tables without a highlight are stored but not shown. Sorting by vertical, horizontal and
        // then id, and reversing, puts the largest vertical first, e.g. verticals 1 and 1000 come
        // out as 1000 then 1.
        summaryData[competitionKey]?.filter { it.matchesFilter == activeOnly && it.hasHighlight }
                ?.sortedWith(compareBy<DivisionTable>(DivisionTable::vertical, DivisionTable::horizontal, DivisionTable::divisionTableId))
                ?.asReversed()
                ?.forEach {
                    list.addAll(it.items)
                }

        // The feed's competition is set onto its calendar object before that calendar becomes the
        // lead row.
        leagueFeed.tournamentCalendar?.apply {
            leagueFeed.competition?.also { competition ->
                setCompetition(competition)
            }
        }

        val update = arrayListOf<RankingUpdate>()
        // The calendar row leads only when rows exist. Without a tournamentCalendar the
        // rows are emitted without it.
        if (list.size > 0) {
            leagueFeed.tournamentCalendar?.let { update += RankingUpdate.CalendarUpdate(it) }
            update.addAll(list)
        }

        // For a non-null key the result is never null; it is empty when no stored table has a
        // club.
        return ItemListUpdate.ListedItemsUpdate(update)
    }
}
