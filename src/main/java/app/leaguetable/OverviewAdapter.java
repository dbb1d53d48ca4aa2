/*
 * Lists league table items, each holding a nested RecyclerView that shows the item's RankingUpdate
 * rows through its own LeagueTableAdapter. Every bind builds a new layout manager and a new
 * LeagueTableAdapter for the nested list. It optionally fills the container with the highlight
 * colour and attaches an ItemClickListener to the overlay, so that taps reach the shared
 * OnLeagueTableLoadedListener.
 */
package app.leaguetable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fensatro.model.ItemListUpdate.ListedItemsUpdate;
import app.fensatro.model.RankingUpdate;
import app.leaguetable.LeagueTableFragment.OnLeagueTableLoadedListener;

import java.util.List;


import uk.co.wellera.R;

/** Primary adapter for the overview/league table list items.
 */
public final class OverviewAdapter extends RecyclerView.Adapter<OverviewAdapter.OverviewHolder> {

  public final Context context;

  public final List<ListedItemsUpdate> items;

  /**
   * May be null, so ItemClickListener checks it before each call.
   */
  public final OnLeagueTableLoadedListener listener;

  public final int highlightColor;

  /**
   * Read on each bind. When it is true, bound containers are given highlightColor as their
   * background.
   */
  public boolean highlighted = false;

  public OverviewAdapter(Context context, List items, OnLeagueTableLoadedListener listener) {

    // The raw list is stored itself without a check. Its elements must be ListedItemsUpdate, or
    // the read in onBindViewHolder fails.
    this.items = items;
    this.context = context;
    this.listener = listener;

    highlighted = false;
    // Resolved once from the context, using the fill_white colour.
    highlightColor = ContextCompat.getColor(context, R.color.fill_white);
  }

  @NonNull
  @Override
  public OverviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    // viewType is ignored here, so every item gets the same layout.
    View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.view_league_table_item, parent, false);

    return new OverviewHolder(v);
  }

  @Override
  public void onBindViewHolder(OverviewHolder holder, int position) {

    OverviewHolder overviewHolder=holder;

    ListedItemsUpdate item=items.get(position);

    overviewHolder.item=item;

    List<RankingUpdate> rankings=item.items;

    // A holder whose item has null rankings gets no adapter on its nested list.
    if (rankings!=null) {

      Context context=this.context;

      LinearLayoutManager layoutManager=new LinearLayoutManager(context);
      RecyclerView nestedList=overviewHolder.nestedList;
      nestedList.setLayoutManager(layoutManager);

      LeagueTableAdapter adapter=new LeagueTableAdapter(context, rankings);
      // With nested scrolling off, the outer list handles scrolling. Fixed size tells the nested
      // list that adapter changes do not alter its own size.
      nestedList.setNestedScrollingEnabled(false);
      nestedList.setHasFixedSize(true);
      nestedList.setAdapter(adapter);

    } else {

      // Clearing the adapter stops a recycled holder from showing the rows of the item it held
      // before.
      overviewHolder.nestedList.setAdapter(null);
    }

    if (highlighted) overviewHolder.container.setBackgroundColor(highlightColor);

    ItemClickListener clickListener=new ItemClickListener(this, overviewHolder);

    View overlay=overviewHolder.overlay;

    overlay.setOnClickListener(clickListener);
  }

  public int getItemCount() {

    return items.size();
  }

  public int getItemViewType(int position) {

    // Code 1 gives type 1 and any other code gives 9. Both types use the same layout, so the split
    // only places their holders in separate recycling pools.
    int viewType=items.get(position).code!=1 ? 9 : 1;

    return viewType;
  }

  /** ViewHolder for a league table item with its nested list of rows.
   */
  public final class OverviewHolder extends RecyclerView.ViewHolder {

    public ListedItemsUpdate item;

    @NonNull
    public final RecyclerView nestedList;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final View overlay;

    public OverviewHolder(View view) {

      super(view);

      nestedList=view.findViewById(R.id.recyclerview);
      overlay=view.findViewById(R.id.over_view);
      container=view.findViewById(R.id.main_container);

    }

  }

}
