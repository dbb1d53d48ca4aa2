/*
 * Turns each fixture feed emission into one flat list of MatchUpdate rows for the presenter.
 * Matches are sorted by UTC kickoff, a month header row goes in wherever the month changes, and
 * each match becomes a row chosen by its time state. The match whose id equals the feed's
 * currentExternalId is replaced by the store's fuller copy when one exists. That match is
 * published through matchSubject, and its row position is written to selectedIndex. The finished
 * list always goes to squadSubject.onResult, and is empty when the feed has no matches.
 */
package app.content

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.fensatro.model.MatchUpdate
import java.util.Collections
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchInfo
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchStatusBase

class FixtureFeedObserver(private val presenter: MatchRepository2) : Observer<FixtureListFeed> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(fixtureListFeed: FixtureListFeed) {
        val out: ArrayList<MatchUpdate> = ArrayList()
        val latest: String = fixtureListFeed.currentExternalId ?: ""
        var previousMonth: String = ""
        val matches = fixtureListFeed.matches
        // Reset so that a feed without the current match, or without matches, leaves no selection.
        presenter.selectedIndex = -1
        if (matches != null && matches.isNotEmpty()) {
            try {
                // Sorts the feed's own list in place, with matches lacking info or a date first;
                // any exception is swallowed and the loop runs over the list as it then stands.
                Collections.sort(matches, compareBy<Match> { it.matchInfo?.localDateTime_UTC })
            } catch (ignored: Exception) {
            }
            for (i in matches.indices) {
                var match: Match = matches[i] as Match
                var match_status: MatchStatusBase? = match.liveData
                var info: MatchInfo? = match.matchInfo
                // Every match must carry matchInfo, or this throws.
                val isLatest: Boolean = info!!.externalId == latest
                if (isLatest) {
                    // A stored copy replaces the feed's match, status and info for the rest of
                    // this pass.
                    var full: Match? = presenter.store.getMatch(latest)
                    if (full != null) {
                        match = full
                        match_status = match.liveData
                        info = match.matchInfo
                    }
                    // The second lookup uses the possibly replaced match's id and falls back to
                    // the match itself, so selectedMatch is non-null for the rows added below.
                    full = presenter.store.getMatch(match.matchInfo!!.externalId)
                    if (full == null) {
                        full = match
                    }
                    presenter.selectedMatch = full
                    // The selected match is emitted before the list is published at the end.
                    presenter.matchSubject.onNext(presenter.selectedMatch!!)
                }
                if (info!!.localDateTime_UTC != null) {
                    val month: String = info.localDateTime_UTC!!.month.name
                    // Rows dated March, March and April give [March, m1, m2, April, m3], since the
                    // list is already sorted.
                    if (previousMonth != month) {
                        previousMonth = month
                        out.add(MatchUpdate.NamedMatchUpdate(previousMonth.lowercase().replaceFirstChar { it.titlecase() }))
                    }
                }
                if (match_status != null) {
                    when (match_status.timeState) {
                        // PAST and PRESENT give a live row for the current match and a preview row
                        // otherwise. FUTURE gives an end row or a start row. Other states and a
                        // null status add nothing. selectedIndex counts header rows too, so
                        // [March, m1] with m1 current sets it to 1.
                        MatchStatusBase.TimeState.PAST, MatchStatusBase.TimeState.PRESENT -> if (isLatest) {
                            out.add(MatchUpdate.MatchLiveUpdate(presenter.selectedMatch!!))
                            presenter.selectedIndex = out.size - 1
                        } else {
                            out.add(MatchUpdate.MatchPreviewUpdate(match))
                        }
                        MatchStatusBase.TimeState.FUTURE -> if (isLatest) {
                            out.add(MatchUpdate.MatchEndUpdate(presenter.selectedMatch!!))
                            presenter.selectedIndex = out.size - 1
                        } else {
                            out.add(MatchUpdate.MatchStartUpdate(match))
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        presenter.squadSubject.onResult(out)
    }

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
