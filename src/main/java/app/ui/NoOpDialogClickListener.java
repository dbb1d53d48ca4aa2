/*
 * Dialog button listener whose click does nothing, for buttons that need no action of their own.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
   @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
