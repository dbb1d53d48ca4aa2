/*
 * Third sort key in LeagueFeedHandler's table ordering, after highlight and vertical.
 */
package app.feed

object HorizontalMapper : (DivisionTable) -> Int {
    override fun invoke(
        p1: DivisionTable,
    ): Int {
        return p1.horizontal
    }
}
