package links

/**
 * Links picked inside a news item's content.
 */
object LinkHandler {
    /** Told the address of the picked link or image. */
    interface Callback {
        fun report(s: String)
    }
}
