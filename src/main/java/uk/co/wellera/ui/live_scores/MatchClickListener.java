/*
 * Row click handler for the live scores list. When the adapter has a listener, every click on any
 * row type calls the host's onRetry; the row's item is read but not passed on.
 */
package uk.co.wellera.ui.live_scores;

import android.view.View;

import app.fensatro.model.CompetitionUpdate;

public final class MatchClickListener implements View.OnClickListener {
    public final MatchesAdapter adapter;
    public final MatchesAdapter.BaseViewHolder viewHolder;

    public MatchClickListener(MatchesAdapter adapter, MatchesAdapter.BaseViewHolder viewHolder) {
        this.adapter= adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {

            CompetitionUpdate competitionItem =  viewHolder.item;

            adapter.listener.onRetry();
        }
    }
}
