/*
 * A click listener that ignores every click, so attaching it marks a row as clickable.
 */
package app.leaguetable;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    // no-op
  }
}
