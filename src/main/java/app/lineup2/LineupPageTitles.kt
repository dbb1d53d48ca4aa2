package app.lineup2

import uk.co.wellera.R

/** Tab titles of the line-up predictor, in LineupPagerAdapter's page order: formation, then players. */
object LineupPageTitles {
    @JvmField
    val titleIds = intArrayOf(R.string.tab_lineup_formation, R.string.tab_lineup_players)
}
