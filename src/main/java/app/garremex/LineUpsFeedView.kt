package app.garremex

import app.content.SportsDataManager
import app.fensatro.model.MatchDetailUpdate
import uk.co.wellera.ui.lineup.LineupListActivity

/**
 * The line-ups screen as the receiver of the match's line-up rows: LiveFeedObserver builds the rows
 * off the main thread and posts them to [owner]'s handler, which shows them here.
 */
class LineUpsFeedView(@JvmField val owner: LineupListActivity) : SportsDataManager.FeedView {

    /** Replaces the rows of the screen's list. */
    fun showRows(rows: List<MatchDetailUpdate>) {
        val adapter = owner.adapter
        adapter.items.clear()
        adapter.items.addAll(rows)
        adapter.notifyDataSetChanged()
    }
}
