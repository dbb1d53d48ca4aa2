/*
 * Turns a dialog button click into a MessageDialog.OkListener callback.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class OkClickListener implements DialogInterface.OnClickListener {
    public final MessageDialog.OkListener listener;

    public OkClickListener(MessageDialog.OkListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null listener makes the click do nothing, and which button was pressed is ignored.
        if (listener != null) {
            listener.onOk();
        }
    }
}
