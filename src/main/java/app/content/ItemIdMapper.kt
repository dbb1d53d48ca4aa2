package app.content

import items.MatchListItem

/**
 * Maps a MatchListItem to its order, for use as a sort key. Any other input throws.
 */
object ItemIdMapper : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        val item = t as MatchListItem
        return item.order
    }
}
