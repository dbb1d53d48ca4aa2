/*
 * Supplies the four match pages: overview, stats, commentary and related videos. Each fragment is
 * created with the match ids as arguments. FragmentPagerAdapter calls getItem only when the
 * manager does not already hold that page's fragment, so the arguments carry matchId and drupalId
 * as they were at creation. Titles come from AppContextHolder.titleIds by position.
 */
package app.garremex

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.commentary.CommentaryFragment
import app.related.RelatedVideosFragment
import ui.matchoverview.MatchOverviewFragment
import ui.stats.MatchStatsFragment

class MatchPagerAdapter(val context: Context, val matchId: String?, val drupalId: String?, manager: FragmentManager) : FragmentPagerAdapter(manager) {

    override fun getCount(): Int {
        // Fixed at 4, which bounds position to 0 through 3 in getItem and getPageTitle.
        return 4
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                MatchOverviewFragment().apply {
                    arguments = Bundle().apply {
                        // Either id may be null, and putString stores it as given.
                        putString("match_id", matchId)
                        putString("drupal_id", drupalId)
                    }
                }
            }
            1 -> {
                MatchStatsFragment().apply {
                    arguments = Bundle().apply {
                        putString("match_id", this@MatchPagerAdapter.matchId)
                        putString("drupal_id", this@MatchPagerAdapter.drupalId)
                    }
                }
            }
            2 -> {
                CommentaryFragment().apply {
                    arguments = Bundle().apply {
                        putString("drupal_id", drupalId)
                        putString("match_id", matchId)
                    }
                }
            }
            else -> {
                // Every position above 2 lands here. Related videos receive drupalId under
                // "fensatroMatchId", not matchId.
                RelatedVideosFragment().apply {
                    arguments = Bundle().apply { putString("fensatroMatchId", drupalId) }
                }
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // titleIds needs at least four entries, or this index throws for the later pages.
        return context.resources.getString(AppContextHolder.titleIds[position])
    }

}
