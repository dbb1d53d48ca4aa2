/*
 * Reads a table's vertical value as a key function over DivisionTable.
 */
package app.feed

object VerticalGetter : (DivisionTable) -> Int {
    override fun invoke(
        p1: DivisionTable,
    ): Int {
        return p1.vertical
    }
}
