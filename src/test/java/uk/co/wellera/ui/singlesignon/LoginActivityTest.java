/*
 * Tests the email log-in screen against SignInStandIn, a local server built fresh for each test
 * and holding one account. The server is stopped and its singletons are reset afterwards. The
 * single test runs in order: an empty password, then a wrong password that shows the error dialog
 * and leaves the screen open; then the forgotten-password dialog, which starts the code screen and
 * stores a code on the server; then the right password, which finishes the screen with RESULT_OK
 * and sets logged_in. Each wait goes through SignInStandIn.await, which idles the main looper
 * until its condition holds.
 */
package uk.co.wellera.ui.singlesignon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import imageloading.PrefsHelper;
import uk.co.wellera.R;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * A new instance is made before each test and stopped after it, so no server or session
     * carries over.
     */
    private SignInStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new SignInStandIn();
        standIn.account("fan@club.test", "secret1");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static void logIn(LoginActivity screen, String email, String password) {
        ((EditText) screen.findViewById(R.id.email_input)).setText(email);
        ((EditText) screen.findViewById(R.id.password_input)).setText(password);
        // Both fields are filled before the click, so the screen reads the values given here.
        screen.findViewById(R.id.login_button).performClick();
    }

    private static boolean startedCodeScreen(LoginActivity screen) {
        // Drains the queue of started intents and returns true at the first one aimed at
        // CodeVerificationActivity. Intents before it are consumed, and any after it stay queued.
        for (Intent started = shadowOf(screen).getNextStartedActivity(); started != null;
                started = shadowOf(screen).getNextStartedActivity()) {
            if (CodeVerificationActivity.class.getName().equals(started.getComponent().getClassName())) return true;
        }
        return false;
    }

    @Test
    public void aWrongPasswordShowsTheErrorTheRightOneSignsInAndTheResetDialogSendsACode() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity screen = controller.get();

        // An empty field is refused here, and a wrong password by the identity stand-in: the screen stays for both.
        logIn(screen, "fan@club.test", "");
        logIn(screen, "fan@club.test", "wrong");
        // The sign-in answer arrives asynchronously, so the test waits for the error dialog before
        // reading its message.
        SignInStandIn.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Some of your details were incorrect. Please check your details and try again.",
                ((TextView) failed.findViewById(android.R.id.message)).getText().toString());
        // After the failure no activity was started, the screen is not finishing and the progress
        // bar is hidden again.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.container_progress_bar).getVisibility());
        failed.dismiss();
        // The forgotten-password flow is opened only after the club configuration that the sign-in
        // fetched has been saved.
        SignInStandIn.awaitClubConfiguration();

        // Forgotten password: the club's identity provider resets it in the app's dialog, which sends a code.
        screen.findViewById(R.id.lv_forgotten_password).performClick();
        SignInStandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The reset dialog is the platform AlertDialog found through ShadowAlertDialog, while the
        // failure dialog above is the androidx one.
        android.app.AlertDialog reset = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) reset.findViewById(R.id.email_input)).setText("fan@club.test");
        reset.findViewById(R.id.buttonResetPassword).performClick();
        boolean[] opened = {false};
        // The flag sits in an array so the lambda can set it. It is joined with |= because
        // startedCodeScreen consumes intents: once the code screen has been seen, a later poll
        // would find it gone and return false.
        SignInStandIn.await(() -> opened[0] |= startedCodeScreen(screen));
        assertTrue(opened[0]);
        // Sending the reset leaves a code stored under this email on the server.
        assertTrue(standIn.server.store.codeFor("fan@club.test") != null);

        logIn(screen, "fan@club.test", "secret1");
        // A successful sign-in finishes the screen; the result code and the preference are checked
        // only after that.
        SignInStandIn.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("ok", PrefsHelper.getString(screen, "logged_in"));
    }
}
