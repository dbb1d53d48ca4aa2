/*
 * Keeps a LinearLayout root together with a content RelativeLayout, a divider View, an ImageView,
 * a text LinearLayout and a LabelView, all fixed at construction.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

public final class LabelImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final LabelView labelView;

  /**
   * The six arguments map one-to-one onto the fields; divider is typed as plain View, so any view
   * subclass is accepted there.
   */
  public LabelImageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout contentLayout,
      @NonNull View divider, @NonNull ImageView imageView, @NonNull LinearLayout textLayout,
      @NonNull LabelView labelView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.imageView = imageView;
    this.textLayout = textLayout;
    this.labelView = labelView;
  }

  /**
   * Returns rootView, the LinearLayout, as the binding's root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
