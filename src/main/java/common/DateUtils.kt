package common

/**
 * Fixed texts of the news tabs.
 */
object DateUtils {
    /** Titles of the latest tab's pages: the news feed, then the category explorer. */
    @JvmField
    val pageTitles = arrayOf("Latest", "Explore")
}
