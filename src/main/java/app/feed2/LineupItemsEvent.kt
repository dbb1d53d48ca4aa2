/*
 * Carries an optional list of StatsEntry.StatItem as a ResponseMessage with code 114; a null list
 * stays null.
 */
package app.feed2

import app.fensatro.model.ResponseMessage
import app.feed.StatsEntry

class LineupItemsEvent(match_id : String,  items : ArrayList<StatsEntry.StatItem>?) : ResponseMessage(114) {
    val items : List<StatsEntry.StatItem>? = items
}
