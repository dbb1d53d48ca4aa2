/*
 * Groups a LinearLayout root with a CodeVerificationView, a message TextView, a button bar, a
 * toolbar and two RelativeLayout containers as final public fields. Each field is set once by the
 * constructor, and getRoot exposes the LinearLayout so the group can be used wherever a
 * ViewBinding is expected.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import othermedia.android.clubcast_lib.fensatro_widgets.CodeVerificationView;

public final class CodeVerificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CodeVerificationView codeView;

  @NonNull
  public final RelativeLayout codeContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout progressContainer;

  public CodeVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull CodeVerificationView codeView, @NonNull RelativeLayout codeContainer,
      @NonNull TextView messageText, @NonNull LinearLayout buttonBar, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout progressContainer) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.codeContainer = codeContainer;
    this.messageText = messageText;
    this.buttonBar = buttonBar;
    this.toolbar = toolbar;
    this.progressContainer = progressContainer;
  }

  /**
   * Returns the same LinearLayout passed in as rootView, typed as View for the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
