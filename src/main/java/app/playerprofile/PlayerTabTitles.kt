package app.playerprofile

import uk.co.wellera.R

/** Tab titles of the player pages, in PlayerProfilePagerAdapter's page order: profile, then stats. */
val TAB_TITLES = intArrayOf(R.string.tab_player_profile, R.string.tab_player_stats)
