/*
 * Collects a RelativeLayout root with a header, five section layouts, a button bar, a LabelView
 * and a toolbar as final public fields. The binding only holds references and adds no behaviour
 * beyond getRoot.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

public final class ToolbarLabelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout sectionOne;

  @NonNull
  public final RelativeLayout sectionTwo;

  @NonNull
  public final RelativeLayout sectionThree;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final RelativeLayout sectionFour;

  @NonNull
  public final RelativeLayout sectionFive;

  @NonNull
  public final LabelView labelView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The ten arguments map to the fields in declaration order; seven of them are RelativeLayouts,
   * so the root, header and sections must be passed in exactly that order.
   */
  public ToolbarLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout sectionOne,
      @NonNull RelativeLayout sectionTwo, @NonNull RelativeLayout sectionThree,
      @NonNull LinearLayout buttonBar, @NonNull RelativeLayout sectionFour,
      @NonNull RelativeLayout sectionFive, @NonNull LabelView labelView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.buttonBar = buttonBar;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.labelView = labelView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the outer RelativeLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
