/*
 * Supplies the two pages of the lineup prediction pager. The formation page sits at DEFAULT_INDEX
 * and the player page at every other position, and each page gets the match's legacy id in its
 * arguments. Page titles come from string resources chosen by position.
 */
package app.lineup2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class LineupPagerAdapter(context: Context, fm: FragmentManager, legacyId:String) : FragmentPagerAdapter(fm) {

    private val context: Context = context;
    private val legacyId: String = legacyId;

    override fun getItem(position: Int): Fragment {
        return when (position) {
            LineupPredictionFragment.DEFAULT_INDEX -> {
                val bundle = Bundle()
                bundle.putString("legacy_id", legacyId)
                val fragment = LineupPredictionFragment();
                fragment.arguments = bundle;
                fragment
            } else -> {
                LineupPlayersFragment.Factory.newInstance(legacyId)
            }
        }
    }

    override fun getCount(): Int {
        return 2;
    }

    /**
     * Indexes LineupPageTitles.titleIds directly by position, so that array needs an entry for
     * each of the two positions getCount reports.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(LineupPageTitles.titleIds[position]);
    }
}
