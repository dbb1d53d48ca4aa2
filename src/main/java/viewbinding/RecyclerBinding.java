/*
 * Pairs a RecyclerView with two LeagueTableItemBinding headers under a RelativeLayout root, all
 * fixed at construction.
 */
package viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding whose views are reached through its own getRoot, not through this binding's
   * fields.
   */
  @NonNull
  public final LeagueTableItemBinding firstHeader;

  @NonNull
  public final LeagueTableItemBinding secondHeader;

  /**
   * Both headers have the same type, so their order in the call decides which becomes firstHeader.
   */
  public RecyclerBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull LeagueTableItemBinding firstHeader, @NonNull LeagueTableItemBinding secondHeader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstHeader = firstHeader;
    this.secondHeader = secondHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
