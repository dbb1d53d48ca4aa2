/*
 * Supplies the two pages of a news pager, the news list first and then an explorer page, with
 * titles taken from a shared array.
 */
package app.news;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import explorer.ExplorerFragment;

import common.DateUtils;

public final class NewsPagerAdapter extends FragmentPagerAdapter {

    public NewsPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment;

        // Position 0 gets a NewsListFragment with an empty argument bundle; every other position,
        // in practice 1, gets an ExplorerFragment.
        if (position == 0) {
            fragment = new NewsListFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
        } else {
            fragment = new ExplorerFragment();
        }
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // DateUtils.pageTitles needs at least two entries, or the lookup for the second title
        // throws ArrayIndexOutOfBoundsException.
        return DateUtils.pageTitles[position];
    }
}
