/*
 * Dialog button listener that does nothing beyond the dialog's own button handling.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
