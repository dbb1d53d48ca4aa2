/*
 * Runs when a button on the logout confirmation dialog is pressed. It clears the screen's session
 * and then dismisses the screen.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import deeplink.ShareHelper;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsScreen screen;
    public final Context context;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        SettingsScreen session = this.screen;
        session.getClass();
        ShareHelper.prepare(this.context);
        // Clearing comes before dismiss, so the screen closes only after the session is already
        // emptied.
        session.session.clear();
        session.dismiss();
    }

    public LogoutConfirmListener(SettingsScreen session, Context context) {
        this.screen = session;
        this.context = context;
    }
}
