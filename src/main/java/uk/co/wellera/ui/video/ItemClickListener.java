package uk.co.wellera.ui.video;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    /**
     * Despite its name this is a view holder, and its item is the one sent on click.
     */
    public final VideoAdapter.BaseViewHolder listener;

    public ItemClickListener(VideoAdapter adapter, VideoAdapter.BaseViewHolder v_listener) {
        this.adapter = adapter;
        this.listener = v_listener;
    }
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        if(null != adapter.listener)
        {
            // The holder's item is read at click time, so a rebound holder forwards its current
            // item rather than the one it had when this listener was created.
            adapter.listener.onItemSelected ( listener.item);
        }
    }
}
