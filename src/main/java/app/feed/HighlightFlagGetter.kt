/*
 * Reads a table's highlight flag as a key function over DivisionTable.
 */
package app.feed

object HighlightFlagGetter : (DivisionTable) -> Boolean {
    override fun invoke(
        p1: DivisionTable,
    ): Boolean {
        return p1.hasHighlight
    }
}
