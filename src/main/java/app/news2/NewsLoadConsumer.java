/*
 * Handles a loaded value in one of two ways picked by mode. Mode 0 replaces the adapter's items
 * with the loaded list, redraws all rows and dismisses the overlay. Any other mode hides the
 * category fragment's second progress bar.
 */
package app.news2;

import android.view.View;

import java.util.List;

import app.news3.NewsCategoryFragment;

public final class NewsLoadConsumer implements io.reactivex.functions.Consumer {
    public final int mode;
    public final NewsListFragment fragment;

    public NewsLoadConsumer(NewsListFragment newsListFragment, int i) {
        this.mode = i;
        this.fragment = newsListFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                NewsAdapter2 newsAdapter2 = this.fragment.adapter;
                List list2 = newsAdapter2.items;
                // Cleared and refilled in place, so the adapter keeps reading the same list
                // object.
                list2.clear();
                list2.addAll(list);
                newsAdapter2.notifyDataSetChanged();
                this.fragment.dismiss();
                return;
            default:
                // Throws ClassCastException if the fragment is not a NewsCategoryFragment.
                NewsCategoryFragment newsCategoryFragment = (NewsCategoryFragment) this.fragment;
                newsCategoryFragment.progressBar2.setVisibility(View.GONE);
                return;
        }
    }
}
