/*
 * Checks that an inflated view tree contains every required child view and wraps its
 * RelativeLayout root. bind is the entry point: it walks a fixed list of IDs, the first looked up
 * under rootView and the rest under that nested item, and fails fast with the name of the first
 * one absent. Views it finds serve only for the check; the resulting binding keeps nothing but
 * rootView.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

import uk.co.zenvetor.club_widgets.WbaFormSummary;
import uk.co.wellera.R;

public final class LeagueTableItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LeagueTableItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException if rootView or a found child is not of the expected type, and
   * NullPointerException naming the ID if a required child is absent.
   */
  @NonNull
  public static LeagueTableItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked, so after a break the error message names exactly the
    // view that was not found.
    int id;
    // Leaving this labelled block through break skips the return and reaches the exception below;
    // reaching the return means every required lookup succeeded.
    missingId: {
      RelativeLayout view = (RelativeLayout) rootView;
      id = R.id.view_leaguetable_teamclub_item;
      View viewLeaguetableTeamclubItem = ViewBindings.findChildViewById(rootView, id);
      if (viewLeaguetableTeamclubItem == null) {
        break missingId;
      }

      // All later lookups search inside this nested item rather than rootView, so the remaining
      // IDs must sit under it.
      RelativeLayout viewLeaguetableTeamclubItem_view = (RelativeLayout) viewLeaguetableTeamclubItem;
      id = R.id.container_left;
      RelativeLayout containerleft = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, id);
      if (containerleft == null) {
        break missingId;
      }

      id = R.id.container_margin_right;
      RelativeLayout containermarginright = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, id);
      if (containermarginright == null) {
        break missingId;
      }

      id = R.id.container_right;
      LinearLayout containerright = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, id);
      if (containerright == null) {
        break missingId;
      }

      id = R.id.container_title;
      RelativeLayout containertitle = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, id);
      if (containertitle == null) {
        break missingId;
      }

      id = R.id.iw_image;
      ImageView iwimage = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, id);
      if (iwimage == null) {
        break missingId;
      }

      id = R.id.iw_rank_scale;
      ImageView iwrankscale = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, id);
      if (iwrankscale == null) {
        break missingId;
      }

      // lv_a, lv_d, lv_f, lv_l and lv_w are optional
      LabelView LVA = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, R.id.lv_a);

      LabelView LVD = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, R.id.lv_d);

      LabelView LVF = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, R.id.lv_f);

      id = R.id.lv_gd;
      LabelView LVGD = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, id);
      if (LVGD == null) {
        break missingId;
      }

      LabelView LVL = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, R.id.lv_l);

      id = R.id.lv_p;
      LabelView LVp = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, id);
      if (LVp == null) {
        break missingId;
      }

      id = R.id.lv_pts;
      LabelView LVPts = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, id);
      if (LVPts == null) {
        break missingId;
      }

      id = R.id.lv_rank;
      LabelView LVRank = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, id);
      if (LVRank == null) {
        break missingId;
      }

      id = R.id.lv_title;
      LabelView LVTitle = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, id);
      if (LVTitle == null) {
        break missingId;
      }

      LabelView LVW = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, R.id.lv_w);

      id = R.id.placeholder_space;
      View placeholderspace = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, id);
      if (placeholderspace == null) {
        break missingId;
      }

      id = R.id.wba_form;
      WbaFormSummary wbaform = ViewBindings.findChildViewById(viewLeaguetableTeamclubItem_view, id);
      if (wbaform == null) {
        break missingId;
      }

      // A new binding is made on each call, and the views found above are not stored in it.
      return new LeagueTableItemBinding((RelativeLayout) rootView);
    }
    // getResourceName turns the numeric ID into its full resource name; for example, if
    // container_left is not found, id still equals R.id.container_left at the break, so the
    // message ends with that ID's package:id/container_left name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
