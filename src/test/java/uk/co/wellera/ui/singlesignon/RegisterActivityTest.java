/*
 * Registers a new account through RegisterActivity against SignInStandIn, then drives the
 * CodeVerificationActivity that registration starts for a result. A wrong code shows an error
 * dialog, while the code the server stored finishes the code screen with RESULT_OK and saves the
 * user id. Handing that result back to the register screen finishes it too.
 */
package uk.co.wellera.ui.singlesignon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.CodeKeyListener;
import imageloading.PrefsHelper;
import othermedia.android.clubcast_lib.fensatro_widgets.CodeVerificationView;
import uk.co.wellera.R;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private SignInStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new SignInStandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Writes one character into each code box through CodeKeyListener.codeBox: for "123456", boxes
     * 0 to 5 get "1" to "6". Only as many boxes are filled as the code has characters.
     */
    private static void type(CodeVerificationActivity screen, String code) {
        CodeVerificationView view = screen.findViewById(R.id.code_view);
        for (int i = 0; i < code.length(); i++) {
            CodeKeyListener.codeBox(view, i).setText(String.valueOf(code.charAt(i)));
        }
    }

    @Test
    public void registrationSendsACodeWhichTheCodeScreenChecksAndTheAccountIsSignedIn() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.email_input)).setText("new@club.test");
        ((EditText) register.findViewById(R.id.password_input)).setText("pw12345");
        ((EditText) register.findViewById(R.id.first_name_input)).setText("Ann");
        ((EditText) register.findViewById(R.id.last_name_input)).setText("Fan");
        register.findViewById(R.id.register_button).performClick();
        // peek leaves the intent queued, so the wait does not consume it;
        // getNextStartedActivityForResult then takes it.
        SignInStandIn.await(() -> shadowOf(register).peekNextStartedActivityForResult() != null);
        Intent codeIntent = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(CodeVerificationActivity.class.getName(), codeIntent.getComponent().getClassName());

        // Robolectric does not launch the started activity, so the code screen is built here from
        // the same intent.
        CodeVerificationActivity codeScreen = Robolectric.buildActivity(CodeVerificationActivity.class, codeIntent).setup().get();
        String code = standIn.server.store.codeFor("new@club.test");
        // The wrong code is picked to differ from the real one: "111111" if the stored code is
        // "000000", otherwise "000000".
        type(codeScreen, "000000".equals(code) ? "111111" : "000000");
        SignInStandIn.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog wrong = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The code is not correct. Please check it and try again.",
                ((TextView) wrong.findViewById(android.R.id.message)).getText().toString());
        wrong.dismiss();

        // The right code is typed over the same boxes, replacing the wrong digits.
        type(codeScreen, code);
        SignInStandIn.await(codeScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(codeScreen).getResultCode());
        assertEquals("new@club.test", PrefsHelper.getString(register, "user_id"));

        // Feeds RESULT_OK back for the code intent, as the finished code screen would, and the
        // register screen then finishes.
        shadowOf(register).receiveResult(codeIntent, Activity.RESULT_OK, null);
        assertTrue(register.isFinishing());
    }
}
