/*
 * Second sort key in LeagueFeedHandler's table ordering, after the highlight flag.
 */
package app.feed

object VerticalMapper : (DivisionTable) -> Int {
    override fun invoke(
        p1: DivisionTable,
    ): Int {
        return p1.vertical
    }
}
