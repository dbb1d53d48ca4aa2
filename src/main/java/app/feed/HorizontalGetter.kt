/*
 * Reads a table's horizontal value as a key function over DivisionTable.
 */
package app.feed

object HorizontalGetter : (DivisionTable) -> Int {
    override fun invoke(
        p1: DivisionTable,
    ): Int {
        return p1.horizontal
    }
}
