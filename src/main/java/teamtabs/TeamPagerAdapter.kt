package teamtabs

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.feed3.FixtureRepository
import app.leaguetable.LeagueTableFragment
import uk.co.wellera.R
import uk.co.wellera.ui.players.PlayersFragment

/**
 * The team screen's pages: the first team's squad, then the league table of the competition most
 * of the club's fixtures are in. Until fixtures have been loaded no competition is known and only
 * the squad is shown.
 */
class TeamPagerAdapter(private val context: Context, manager: FragmentManager) : FragmentPagerAdapter(manager) {

    private val leagueId: String? = FixtureRepository.getInstance(context).let { store ->
        val matches = synchronized(store.matchLock) { ArrayList(store.matches.values) }
        matches.mapNotNull { it.matchInfo?.tournamentCalendar?.externalId }
            .groupingBy { it }
            .eachCount()
            .maxByOrNull { it.value }?.key
    }

    override fun getCount(): Int = if (leagueId == null) 1 else 2

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            PlayersFragment.newInstance("734")
        } else {
            LeagueTableFragment().apply {
                arguments = Bundle().apply { putString("tournament_id", leagueId) }
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) R.string.tab_team_squad else R.string.tab_team_league_table)
}
