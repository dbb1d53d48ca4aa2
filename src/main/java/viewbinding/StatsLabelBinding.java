/*
 * Holds a RelativeLayout root with three ImageViews, six LabelViews and a middle layout, all set
 * once by the constructor. PagerLabelBinding also holds an instance of it as its statsBinding
 * field.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

public final class StatsLabelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final LabelView labelOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final LabelView labelTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final LabelView labelThree;

  @NonNull
  public final LabelView labelFour;

  @NonNull
  public final LabelView labelFive;

  @NonNull
  public final LabelView labelSix;

  /**
   * The eleven arguments interleave icons and labels in declaration order; six share the LabelView
   * type, so a misordered call compiles but binds the wrong label.
   */
  public StatsLabelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconOne,
      @NonNull LabelView labelOne, @NonNull ImageView iconTwo,
      @NonNull RelativeLayout middleLayout, @NonNull LabelView labelTwo,
      @NonNull ImageView iconThree, @NonNull LabelView labelThree, @NonNull LabelView labelFour,
      @NonNull LabelView labelFive, @NonNull LabelView labelSix) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.labelOne = labelOne;
    this.iconTwo = iconTwo;
    this.middleLayout = middleLayout;
    this.labelTwo = labelTwo;
    this.iconThree = iconThree;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  /**
   * Returns this group's own root, which holders of a PagerLabelBinding reach through
   * statsBinding.getRoot().
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
