/*
 * Before each test, registers an account on SignInStandIn and signs it in through AppManager,
 * waiting until logged_in is "ok". The test then checks that the account details screen loads the
 * profile's email, keeps save disabled until a name is edited, and finishes once the changed name
 * is saved.
 */
package uk.co.wellera.ui.singlesignon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.AppManager;
import imageloading.PrefsHelper;
import uk.co.wellera.R;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private SignInStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new SignInStandIn();
        standIn.account("fan@club.test", "secret1");
        // loginWithEmail completes asynchronously, so the await below waits for the preference
        // before any test runs.
        AppManager.InstanceProvider.get(standIn.context).loginWithEmail("fan@club.test", "secret1");
        SignInStandIn.await(() -> "ok".equals(PrefsHelper.getString(standIn.context, "logged_in")));
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void accountDetailsShowTheProfileAndSaveAChangedName() throws Exception {
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        EditText email = screen.findViewById(R.id.email_input);
        // The profile reaches the field asynchronously, so the test waits for the email text.
        SignInStandIn.await(() -> "fan@club.test".equals(email.getText().toString()));
        assertEquals("fan@club.test", email.getText().toString());
        // With nothing edited, the save button stays disabled.
        assertFalse(screen.findViewById(R.id.container_button_save).isEnabled());

        ((EditText) screen.findViewById(R.id.first_name_input)).setText("Annie");
        ((EditText) screen.findViewById(R.id.last_name_input)).setText("Fan");
        // Editing the names enables saving.
        assertTrue(screen.findViewById(R.id.container_button_save).isEnabled());
        screen.findViewById(R.id.container_button_save).performClick();
        // Saving finishes the screen once the update is done.
        SignInStandIn.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
