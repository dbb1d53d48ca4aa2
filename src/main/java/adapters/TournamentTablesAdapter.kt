/*
 * Supplies a ViewPager2 with one league table page per competition in tables, each built by
 * FragmentStateAdapter only when that page is needed.
 */
package adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.leaguetable.LeagueTableFragment
import competitions.CompetitionItem

/**
 * One league table page per competition, in the list's order; [live] picks the live tables.
 */
class TournamentTablesAdapter(
    private val live: Boolean,
    private val tables: List<CompetitionItem>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tables.size

    override fun createFragment(position: Int): Fragment {
        return LeagueTableFragment().apply {
            // The values go in the arguments Bundle, so a page keeps its competition id and live
            // flag when the system recreates the fragment.
            arguments = Bundle().apply {
                putString("tournament_id", tables[position].id)
                putBoolean("arg_is_live", live)
            }
        }
    }

}
