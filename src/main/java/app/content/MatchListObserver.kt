/*
 * Turns each MatchListFeed into rows of CompetitionUpdate and pushes one list per feed into the
 * callback subject; without a callback, feeds are dropped. Matches are sorted, and for type 120
 * narrowed to the given match's competition. Each kept match gets its tournament order from the
 * repository's tournamentOrders under orderLock. A change of competition adds a header row for
 * type 110 only and resets a per-competition cap, so type 100 keeps at most five rows per
 * competition. The rows are sorted before they are emitted.
 */
package app.content

import java.util.ArrayList
import java.util.Collections

import app.fensatro.model.CompetitionUpdate

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed

class MatchListObserver(
    val callback: subjects.ResultCallback<List<CompetitionUpdate>>?,
    val repository: MatchRepository3,
    val match: Match?,
    val matchType: Int
) : io.reactivex.Observer<Any> {
    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
    }

    override fun onNext(value: Any) {
        val feed = value as MatchListFeed
        val subject = this.callback
        if (subject != null) {
            val repository = this.repository
            val match = this.match
            val matchType = this.matchType
            // An empty list is still emitted when the feed has no matches or none of them qualify.
            val result = ArrayList<CompetitionUpdate>(0)
            if (feed.matches != null) {
                var matches: MutableList<Match>? = feed.matches
                // Grouping below works on adjacent matches: any change of competition id starts a
                // new group, so the matches are ordered by competition id, then kick-off.
                Collections.sort(matches, compareBy<Match>({ it.matchInfo?.competition?.id }, { it.matchInfo?.localDateTime_UTC }))
                var compId = ""
                if (matchType == 120) {
                    // Type 120 keeps matches whose competition external id equals the given
                    // match's, case-sensitively; two null ids count as equal.
                    val extId: String? = match?.matchInfo?.competition?.externalId
                    if (matches != null) {
                        val filteredList = ArrayList<Match>()
                        for (m in matches) {
                            val competition = m.matchInfo?.competition
                            val cid: String? = competition?.externalId
                            if (cid.equals(extId, false)) {
                                filteredList.add(m)
                            }
                        }
                        matches = filteredList
                    } else {
                        matches = null
                    }
                }
                val list = matches!!
                val size = list.size
                var count = 5
                for (index in 0 until size) {
                    val item = list[index]
                    // Matches lacking info, a calendar or a competition are skipped and take no
                    // part in grouping or in the cap.
                    if (item.matchInfo != null && item.matchInfo.tournamentCalendar != null
                        && item.matchInfo.competition != null
                    ) {
                        val calendar: TournamentCalendar = item.matchInfo.tournamentCalendar
                        val calId = calendar.externalId ?: ""
                        // Calendar ids missing from tournamentOrders, including a null id read as
                        // "", get order 10000, so they sort after any tournament stored with a
                        // lower order.
                        val order = synchronized(repository.orderLock) {
                            if (repository.tournamentOrders.containsKey(calId)) {
                                repository.tournamentOrders[calId]
                            } else {
                                10000
                            }
                        }
                        val compObj: Competition = item.matchInfo.competition
                        val compId2 = compObj.id ?: ""
                        // compId starts as "", so a first competition whose id is null or empty
                        // opens no group and gets no type 110 header row.
                        if (compId != compId2) {
                            if (matchType == 110) {
                                result.add(CompetitionUpdate.CompetitionCalendarUpdate(order, compObj, calendar))
                            }
                            compId = compId2
                            count = 5
                        }
                        // For example, with type 100 a competition with seven matches yields rows
                        // for only its first five by kick-off time. For the other types count
                        // keeps falling below zero and is ignored.
                        if (count != 0 || matchType != 100) {
                            result.add(CompetitionUpdate.MatchCompetitionUpdate(order, item))
                            count--
                        }
                    }
                }
            }

            if (result.size > 0) {
                // Type 100 orders by match date, then tournament order (ItemIdMapper). The other
                // types order by tournament order alone; the sort is stable, so each header stays
                // before its rows.
                result.sortWith(if (matchType == 100) compareBy<CompetitionUpdate>({ MatchDateSelector(it) as Comparable<*>? }, { ItemIdMapper(it) as Comparable<*>? })
                    else compareBy<CompetitionUpdate> { it.identifier })
            }

            subject.onNext(result)
        }
    }

    override fun onComplete() {
    }

    override fun onError(error: Throwable) {
        // Throws if built without a callback. The error is forwarded only while the subject has observers.
        val subject = this.callback!!
        if (subject.hasObservers()) {
            subject.onError(error)
        }
    }
}
