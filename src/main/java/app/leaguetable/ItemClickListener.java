/*
 * Handles a click on an overview row by calling onLeagueTableLoaded on the adapter's listener, and
 * does nothing when the adapter has no listener.
 */
package app.leaguetable;

import android.view.View;

import app.fensatro.model.ItemListUpdate.ListedItemsUpdate;
import app.leaguetable.OverviewAdapter.OverviewHolder;

public final class ItemClickListener implements View.OnClickListener {
  public final OverviewAdapter adapter;

  public final OverviewHolder holder;

  public ItemClickListener(OverviewAdapter adapter, OverviewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    if (adapter.listener != null) {
      ListedItemsUpdate item = holder.item;
      adapter.listener.onLeagueTableLoaded();
    }
  }
}
