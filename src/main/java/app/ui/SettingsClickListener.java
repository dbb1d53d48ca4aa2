/*
 * Handles clicks on settings rows; the action code fixed at construction picks the behaviour. Code
 * 0 shows a logout confirmation dialog, code 1 forwards action 2 to the host's login callback if
 * one is set, and any other code opens a fixed web page through CalendarSyncBuilder and then logs
 * that page with the event tracker.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import analytics.FensatroEventTracker;
import deeplink.CalendarSyncBuilder;
import deeplink.ShareHelper;
import uk.co.wellera.R;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsScreen host;

    public final int action;

    public SettingsClickListener(SettingsScreen host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                SettingsScreen screen = this.host;
                // getClass() throws NullPointerException when the listener was built without a
                // host screen.
                screen.getClass();
                Context context = view.getContext();
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle(context.getString(R.string.log_out));
                alertDialog.setMessage(context.getString(R.string.dialog_logout_message));
                // With cancelable false, back presses and outside taps do not close the dialog;
                // only its two buttons do.
                alertDialog.setCancelable(false);
                alertDialog.setNegativeButton(context.getString(R.string.dismiss), new NoOpDialogClickListener2());
                // Only the positive button is wired to LogoutConfirmListener, which gets the host
                // screen and the clicked view's context.
                alertDialog.setPositiveButton(context.getString(R.string.log_out), new LogoutConfirmListener(screen, context));
                alertDialog.show();
                break;
            case 1:
                SettingsScreen.LoginCallback loginCallback = this.host.loginCallback;
                // With no login callback set, the click does nothing.
                if (loginCallback != null) loginCallback.onSettingsAction(2);
                break;
            default:
                SettingsScreen screen2 = this.host;
                // Uses the context stored on the host rather than the clicked view's, unlike the
                // logout case.
                Context appContext = screen2.context;
                ShareHelper.prepare(appContext);
                new CalendarSyncBuilder(appContext).open("https://studio.example/");
                // The page is reported to the tracker only after the open call returns.
                FensatroEventTracker.instance.logSettingsLink("https://studio.example/");
                break;
        }
    }
}
