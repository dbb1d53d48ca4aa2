/*
 * Keeps a RelativeLayout root and a single TextInputEditText in final public fields, set once when
 * constructed.
 */
package viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class SingleInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText input;

  /**
   * rootView and input are the values later read through getRoot and the input field.
   */
  public SingleInputBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layoutTwo, @NonNull TextInputEditText input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
