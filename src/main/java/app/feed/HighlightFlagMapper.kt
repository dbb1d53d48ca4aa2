/*
 * First sort key in LeagueFeedHandler's table ordering; under compareBy, false orders before true.
 */
package app.feed

object HighlightFlagMapper : (DivisionTable) -> Boolean {
    override fun invoke(
        p1: DivisionTable,
    ): Boolean {
        return p1.hasHighlight
    }
}
