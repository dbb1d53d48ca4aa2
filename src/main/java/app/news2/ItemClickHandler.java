/*
 * Forwards a tap on a news card to the adapter's item listener, passing the item bound to the
 * tapped holder. The holder's item is read at click time, so a recycled holder reports its latest
 * item.
 */
package app.news2;

import android.view.View;

public final class ItemClickHandler implements View.OnClickListener {
    public final NewsAdapter adapter;
    public final NewsAdapter.NewsViewHolder holder;

    public ItemClickHandler(NewsAdapter newsAdapter, NewsAdapter.NewsViewHolder newsViewHolder) {
        this.adapter = newsAdapter;
        this.holder = newsViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewsListFragment.ItemClickListener itemClickListener = this.adapter.listener;
        // With no listener set on the adapter, the tap does nothing.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this.holder.item);
        }
    }
}
