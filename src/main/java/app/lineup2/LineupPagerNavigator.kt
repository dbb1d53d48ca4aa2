package app.lineup2

/**
 * The screen hosting the line-up predictor pages: moves on to the next page, e.g. from the
 * formation page to the players once a formation is picked.
 */
interface LineupPagerNavigator {
    fun nextPage()
}
