/*
 * Keeps a LinearLayout root and two TextInputEditText inputs as final public fields, set once by
 * the constructor.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class TwoInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  /**
   * firstInput and secondInput share a type, so swapping them in the call compiles but reverses
   * which field holds which view.
   */
  public TwoInputBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layoutTwo, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText secondInput) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  /**
   * Returns the LinearLayout root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
