/*
 * Opens a sponsor's link when its logo is tapped, creating a UrlOpener on the adapter's context on
 * each click. The link is an empty string when the sponsor had none.
 */
package uk.co.wellera.ui.players;

import android.view.View;

import deeplink.UrlOpener;

public final class SponsorLinkClickListener implements View.OnClickListener {
	public final PlayersAdapter adapter;
	public final String link;

	public SponsorLinkClickListener(final PlayersAdapter adapter, final String link) {
		super();
		this.adapter = adapter;
		this.link = link;
	}

	@Override
	public final void onClick(final View v) {
		final UrlOpener urlOpener = new UrlOpener(this.adapter.context);
		urlOpener.openLink(link);
	}
}
