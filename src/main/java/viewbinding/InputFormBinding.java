/*
 * Holds final references to a RelativeLayout-rooted tree: two TextInputEditText inputs, a
 * LabelView, two ImageViews, a toolbar, a header and four field containers. Every field is set
 * once in the constructor and never reassigned, so the binding is a fixed snapshot of the views
 * handed in. Callers read the public fields directly and use getRoot to reach the whole tree.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final RelativeLayout fieldContainerOne;

  @NonNull
  public final RelativeLayout fieldContainerTwo;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final RelativeLayout fieldContainerThree;

  @NonNull
  public final LabelView labelView;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final RelativeLayout fieldContainerFour;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes twelve views in the same order the fields are declared and stores each unchanged;
   * several parameters share a type, so swapping two RelativeLayouts, icons or inputs still
   * compiles but binds the wrong field.
   */
  public InputFormBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headerLayout,
      @NonNull TextInputEditText firstInput, @NonNull RelativeLayout fieldContainerOne,
      @NonNull RelativeLayout fieldContainerTwo, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull RelativeLayout fieldContainerThree,
      @NonNull LabelView labelView, @NonNull TextInputEditText secondInput,
      @NonNull RelativeLayout fieldContainerFour, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.firstInput = firstInput;
    this.fieldContainerOne = fieldContainerOne;
    this.fieldContainerTwo = fieldContainerTwo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.fieldContainerThree = fieldContainerThree;
    this.labelView = labelView;
    this.secondInput = secondInput;
    this.fieldContainerFour = fieldContainerFour;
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
