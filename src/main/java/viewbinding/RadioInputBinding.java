/*
 * Holds a LinearLayout root with two option layouts, two AppCompatRadioButtons, a details layout,
 * a button bar and three TextInputEditText fields. Nothing here links the radio buttons to each
 * other or to the inputs; the binding only carries references set once in the constructor.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class RadioInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout optionOneLayout;

  @NonNull
  public final RelativeLayout optionTwoLayout;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final AppCompatRadioButton radioOne;

  @NonNull
  public final AppCompatRadioButton radioTwo;

  @NonNull
  public final TextInputEditText noteInput;

  /**
   * Ten views arrive in declaration order and are stored unchanged; nameInput, emailInput and
   * noteInput share a type, as do the two option layouts, so their positions in the call must be
   * kept straight.
   */
  public RadioInputBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout optionOneLayout, @NonNull RelativeLayout optionTwoLayout,
      @NonNull LinearLayout buttonBar, @NonNull LinearLayout detailsLayout,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText emailInput,
      @NonNull AppCompatRadioButton radioOne, @NonNull AppCompatRadioButton radioTwo,
      @NonNull TextInputEditText noteInput) {
    this.rootView = rootView;
    this.optionOneLayout = optionOneLayout;
    this.optionTwoLayout = optionTwoLayout;
    this.buttonBar = buttonBar;
    this.detailsLayout = detailsLayout;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.noteInput = noteInput;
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
