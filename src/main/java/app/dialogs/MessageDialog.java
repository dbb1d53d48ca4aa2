/*
 * Builds and shows a titled alert with one "Ok" button, whose press is passed through
 * OkClickListener to the caller's OkListener.
 */
package app.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class MessageDialog {
    public final Context context;

    public MessageDialog(Context context) {
        this.context = context;
    }

    /**
     * A null cancelable throws on unboxing. A null listener leaves the button only closing the
     * dialog.
     */
    public final void show(String title, String message, Boolean cancelable, OkListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setCancelable(cancelable);
        builder.setMessage(message);
        builder.create();
        builder.setPositiveButton("Ok", new OkClickListener(listener));
        builder.show();
    }

    public interface OkListener {
        void onOk();
    }
}
