/*
 * Combines a ViewPager2 and an IndefinitePagerIndicator with a LabelView, a header, a toolbar and
 * a nested StatsLabelBinding under one RelativeLayout root.
 */
package viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

public final class PagerLabelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LabelView labelView;

  @NonNull
  public final IndefinitePagerIndicator pagerIndicator;

  /**
   * A whole StatsLabelBinding rather than a single view; its own getRoot gives the nested subtree,
   * separate from this binding's rootView.
   */
  @NonNull
  public final StatsLabelBinding statsBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the seven arguments as given, including the nested binding, which is already built when
   * it arrives.
   */
  public PagerLabelBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headerLayout,
      @NonNull LabelView labelView, @NonNull IndefinitePagerIndicator pagerIndicator,
      @NonNull StatsLabelBinding statsBinding, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.labelView = labelView;
    this.pagerIndicator = pagerIndicator;
    this.statsBinding = statsBinding;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Only the outer RelativeLayout is returned here.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
