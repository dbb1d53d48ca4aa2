package app.ui;

import android.content.Context;
import android.view.View;

import app.auth2.SessionChecker;
import app.session.AppManager;
import uk.co.zenvetor.club_widgets.WbaSquareCard;
import uk.co.zenvetor.club_widgets.WbaSquareCardDouble;

/**
 * The settings screen's state, shared by every settings screen (SettingsActivity builds it once): the cards and
 * containers of the screen showing now, the signed-in session, the callback that opens the sign-in and
 * notification screens, and the credits that a long press shows. The click listeners of the cards act on it.
 */
public final class SettingsScreen {

    /** The shared instance, built with the first settings screen's context. */
    public static SettingsScreen instance;

    /** Opens a screen for a settings action: 0 signs in, 2 opens the notification settings. */
    public interface Callback {
        void onSettingsAction(int action);
    }

    public interface LoginCallback extends Callback {
    }

    /** The signed-in session of the account (the stored session; AppManager signs out). */
    public static final class Session {
        private final Context context;

        Session(Context context) {
            this.context = context;
        }

        public boolean isLoggedIn() {
            return new SessionChecker(context).isLoggedIn();
        }

        /** Signs out: the social sign-ins and the stored session are cleared. */
        public void clear() {
            AppManager.InstanceProvider.get(context).logout();
        }
    }

    public final Context context;
    public final Session session;
    public Callback listener;
    public LoginCallback loginCallback;
    public View detailsView;

    public WbaSquareCardDouble appVersionCard;
    public WbaSquareCard loginLogoutCard;
    public WbaSquareCard feedbackCard;
    public WbaSquareCard appStoreReviewCard;
    public WbaSquareCard clubWebsiteCard;
    public WbaSquareCard fensatroWebsiteCard;
    public WbaSquareCard othermediaWebsiteCard;
    public View privacyPolicyContainer;
    public View accountDeletionContainer;

    public SettingsScreen(Context context) {
        this.context = context;
        this.session = new Session(context);
    }

    // The screen names its login callback loginButton: it serves both the login card and the notifications card.
    public LoginCallback getLoginButton() {
        return loginCallback;
    }

    public void setLoginButton(LoginCallback callback) {
        this.loginCallback = callback;
        this.listener = callback;
    }

    // The screen names the details view credits.
    public View getCredits() {
        return detailsView;
    }

    public void setCredits(View credits) {
        this.detailsView = credits;
    }

    /**
     * Shows the login state on the login card: signed in, it offers to log out (after a confirmation); signed out,
     * it opens the sign-in screen.
     */
    public void refresh() {
        if (session.isLoggedIn()) {
            loginLogoutCard.setTitleLabel(context.getString(uk.co.wellera.R.string.log_out));
            loginLogoutCard.setTitleMotto("Sign out of your account");
            loginLogoutCard.setOnClickListener(new SettingsClickListener(this, 0));
        } else {
            loginLogoutCard.setTitleLabel("Log in");
            loginLogoutCard.setTitleMotto("Sign in to your account");
            loginLogoutCard.setOnClickListener(new SettingsActionListener(this, 0));
        }
    }

    /** After logging out the screen stays, showing the signed-out state. */
    public void dismiss() {
        refresh();
    }
}
