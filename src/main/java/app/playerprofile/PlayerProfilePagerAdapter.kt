/*
 * Builds the player profile pager pages. Position 0 gets a PlayerProfileFragment carrying the
 * person id, and any other position gets a PlayerStatsFragment. Tab titles come from string
 * resources indexed by position.
 */
package app.playerprofile

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PlayerProfilePagerAdapter(
    val context: Context,
    fm: FragmentManager,
    val personId: String
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            PlayerProfileFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the "person_id" that PlayerProfileFragment.onCreate
                    // reads.
                    putString("person_id", this@PlayerProfilePagerAdapter.personId)
                }
            }
        } else {
            PlayerStatsFragment.newInstance(personId)
        }
    }

    override fun getCount(): Int {
        // With a count of 1, the pager requests only position 0.
        return 1;
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.resources.getString(TAB_TITLES[position])
    }
}
