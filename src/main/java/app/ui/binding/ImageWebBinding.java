/*
 * Holds the views of a layout made of a RelativeLayout root, a left and a right ImageView, and a
 * WebView, so callers can reach them without looking up ids.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with two images and a web view.
 */
public final class ImageWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final WebView webView;

  /**
   * All four views are supplied by the caller and stored as given.
   */
  public ImageWebBinding(@NonNull RelativeLayout root, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull WebView webView) {
    this.root = root;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
