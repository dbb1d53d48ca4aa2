/*
 * Gathers a ViewPager2, an IndefinitePagerIndicator, left and right ImageViews, a toolbar, and
 * header and content layouts under one RelativeLayout root. The fields are final and set only in
 * the constructor.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public final class PagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final IndefinitePagerIndicator pagerIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Every argument is copied into its matching field without lookup or validation; imageLeft and
   * imageRight share a type, so their order decides which field holds which view.
   */
  public PagerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull IndefinitePagerIndicator pagerIndicator,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.pagerIndicator = pagerIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Returns rootView unchanged.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
