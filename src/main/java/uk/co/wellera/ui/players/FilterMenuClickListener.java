/*
 * Handles taps on the filter-menu row of the players list. It reaches the fragment through the
 * adapter's filter menu listener and opens the filter popup anchored to the row's view. It does
 * nothing when that listener is null or the item is not a menu row.
 */
package uk.co.wellera.ui.players;

import android.view.View;

import app.fensatro.model.SponsorUpdate;

public final class FilterMenuClickListener implements View.OnClickListener {
	public final PlayersAdapter adapter;
	public final SponsorUpdate.ViewSponsorUpdate item;

	public FilterMenuClickListener(final PlayersAdapter playersAdapter, final SponsorUpdate.ViewSponsorUpdate viewItem) {
		super();
		this.adapter = playersAdapter;
		this.item = viewItem;
	}

	@Override
	public final void onClick(final View view) {
		final PlayersFragment.FilterMenuListener listener = this.adapter.filterMenuListener;
		if (listener != null) {
			// The cast holds because the PlayersAdapter constructor only accepts a
			// PlayersFragmentHolder for this field.
			final PlayersFragmentHolder holder = (PlayersFragmentHolder) listener;
			if (this.item.resolveCode() == 3) {
				// PlayersAdapter stores this view on the item when it binds a type-3 row.
				final View menuContainer = this.item.view;
				holder.fragment.showFilterMenu(menuContainer);
			}

		}
	}
}
