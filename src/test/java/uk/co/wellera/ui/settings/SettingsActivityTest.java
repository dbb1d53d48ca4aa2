/*
 * Drives the settings screen under Robolectric in two tests. The first checks the version card's
 * texts, the feedback mail chooser, the four link rows and the long-press credits toggle. The
 * second logs out through the confirm dialog, checks that the card's title and the stored log-in
 * flag change, and then checks that the same card starts the log-in screen for a result. Both
 * tests null SettingsScreen.instance before building the activity, so the screen is built with no
 * earlier instance set.
 */
package uk.co.wellera.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.session.AppManager;
import app.ui.SettingsScreen;
import imageloading.PrefsHelper;
import uk.co.wellera.ui.singlesignon.LoginActivity;
import uk.co.zenvetor.club_widgets.WbaSquareCard;
import deeplink.ShareHelper;
import uk.co.wellera.R;
import uk.co.zenvetor.club_widgets.WbaSquareCardDouble;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Clicks the view with this id and returns the data URI of the activity it started.
     * getNextStartedActivity takes the intent off the shadow's queue, so each call sees only what
     * its own click started. If nothing was started it returns null, and getDataString then
     * throws.
     */
    private static String open(SettingsActivity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity().getDataString();
    }

    @Test
    public void settingsShowTheVersionAndOpenFeedbackLinksPolicyDeletionAndCredits() {
        SettingsScreen.instance = null;
        // setup() takes the activity through create, start and resume, so its views are inflated
        // and bound before they are looked up.
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        WbaSquareCardDouble version = screen.findViewById(R.id.vba_appversion);
        // The card's bottom label is the build version with a "Build: " prefix, and its title is
        // the app name.
        assertEquals("Build: " + ShareHelper.getBuildVersion(screen), version.getLv_label_bottom().getText().toString());
        assertEquals(ShareHelper.getAppName(screen), version.getLv_title().getText().toString());

        screen.findViewById(R.id.vba_feedback).performClick();
        // The feedback click starts a chooser rather than the mail intent itself; the SENDTO
        // intent travels inside the chooser as EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Only the first recipient of the EXTRA_EMAIL array is checked.
        assertEquals("feedback@club.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(screen.getString(R.string.feedback_subject_email), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Each row opens a URL, read back as the data string of the intent it started.
        assertEquals("https://www.club.example/", open(screen, R.id.vba_club_website));
        assertEquals("https://vendor.example/platform/", open(screen, R.id.vba_fensatro_website));
        assertEquals("https://www.club.example/privacy-policy", open(screen, R.id.privacy_policy_container));
        assertEquals("https://www.club.example/request-deletion", open(screen, R.id.account_deletion_container));

        View credits = screen.findViewById(R.id.credits);
        // Credits start hidden, and each long press on the other-media row flips their visibility,
        // so the second press hides them again.
        assertEquals(View.GONE, credits.getVisibility());
        screen.findViewById(R.id.vba_othermedia_website).performLongClick();
        assertEquals(View.VISIBLE, credits.getVisibility());
        screen.findViewById(R.id.vba_othermedia_website).performLongClick();
        assertEquals(View.GONE, credits.getVisibility());
    }

    @Test
    public void loggingOutFromSettingsEndsTheSessionAndTheCardThenOpensTheSignIn() {
        SettingsScreen.instance = null;
        // AppManager.instance is also cleared, and logged_in is stored as "ok" before the activity
        // is built, so the card starts in its log-out state.
        AppManager.instance = null;
        PrefsHelper.put(org.robolectric.RuntimeEnvironment.getApplication(), "logged_in", "ok");
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        WbaSquareCard login = screen.findViewById(R.id.vba_login_logout);
        assertEquals(screen.getString(R.string.log_out), login.getLv_title().getText().toString());

        login.performClick();
        // The tap opens a confirmation dialog, and logging out happens only through its positive
        // button.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The log-out work is posted to the main looper, so it is idled before the card and the
        // preference are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Log in", login.getLv_title().getText().toString());
        // The check asks only that logged_in is no longer "ok", whether it was removed or
        // overwritten.
        assertEquals(false, "ok".equals(PrefsHelper.get(screen, "logged_in")));

        // Now that the user is logged out, the same card starts LoginActivity for a result; the
        // intent is taken from the for-result queue.
        login.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
