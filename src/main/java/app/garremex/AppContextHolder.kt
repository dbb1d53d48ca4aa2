package app.garremex

import uk.co.wellera.R

/**
 * Titles of the match centre's tabs, in MatchPagerAdapter's page order: overview, stats,
 * commentary, related videos.
 */
object AppContextHolder {
    @JvmField
    val titleIds = intArrayOf(
        R.string.tab_match_overview,
        R.string.tab_match_stats,
        R.string.tab_match_commentary,
        R.string.tab_match_videos
    )
}
