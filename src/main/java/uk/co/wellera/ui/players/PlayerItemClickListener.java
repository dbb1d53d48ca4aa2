/*
 * Handles taps on a player card by passing the holder's item to the adapter's team tab listener,
 * if one is set. The item is read at click time, so it is whatever the last bind stored in the
 * holder.
 */
package uk.co.wellera.ui.players;

import android.view.View;

public final class PlayerItemClickListener implements View.OnClickListener {
	public final PlayersAdapter adapter;
	public final PlayersAdapter.BaseViewHolder item;

	public PlayerItemClickListener(final PlayersAdapter adapter, final PlayersAdapter.BaseViewHolder item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(final View view) {
		final PlayersFragment.TeamTabInteractionListener listener = adapter.teamTabListener;
		if (listener != null) {
			listener.onItemSelected(this.item.item);
		}
	}
}
