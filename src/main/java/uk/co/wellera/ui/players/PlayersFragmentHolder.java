/*
 * Wraps a PlayersFragment as a FilterMenuListener so the adapter's filter row can reach
 * showFilterMenu.
 */
package uk.co.wellera.ui.players;

public final class PlayersFragmentHolder implements PlayersFragment.FilterMenuListener {
	public final PlayersFragment fragment;

	public PlayersFragmentHolder(final PlayersFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
