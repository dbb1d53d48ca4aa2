package click

import android.view.View
import uk.co.wellera.ui.leagueTable.league_carousel.LeagueCarouselActivity

/**
 * Click handler of the league tables screen. Kind 3 is its "Live" button: it switches between the
 * tables and the live tables (the header takes the other colour) and loads the tables again.
 */
class OnClickHandler(private val owner: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                val activity = owner as LeagueCarouselActivity
                activity.darkTheme = !activity.darkTheme
                activity.applyThemeColor(activity.darkTheme)
                activity.loadTournamentTables()
            }
        }
    }
}
