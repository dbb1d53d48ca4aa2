package app.content

import app.fensatro.model.CompetitionUpdate

/**
 * Maps a CompetitionUpdate to its order, for use as a sort key. Any other input throws.
 */
object ItemIdMapper : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        val item = t as CompetitionUpdate
        return item.identifier
    }
}
