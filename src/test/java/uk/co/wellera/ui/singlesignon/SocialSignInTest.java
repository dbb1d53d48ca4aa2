/*
 * Starts the whole application through StandInStart, then waits until FensaTroManager holds the
 * club's metaconfiguration feed. It then checks that the log-in screen shows the Google and
 * Facebook buttons and that a tap on each starts that SDK's own sign-in activity. StandInStart is
 * stopped after each test.
 */
package uk.co.wellera.ui.singlesignon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import app.feed3.FensaTroManager;
import uk.co.wellera.ClubApplication;
import uk.co.wellera.R;
import uk.co.wellera.StandInStart;

/** The Google and Facebook buttons of the log-in screen, on the app as it starts with the club's configuration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClubApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SocialSignInTest {

    @After
    public void tearDown() {
        // Stops what StandInStart.start set up, so the next test starts the app afresh.
        StandInStart.stop();
    }

    // the screen the tap started
    private static String opened(LoginActivity screen, int id) {
        screen.findViewById(id).performClick();
        // The started intent is read from the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns the target class name when the intent has a component, otherwise its action, and
        // null when no activity was started.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void theGoogleAndFacebookButtonsShowAndOpenTheSdksSignInScreens() throws Exception {
        StandInStart.start();
        // the club's configuration lists the google and facebook identity providers
        SignInStandIn.await(() -> FensaTroManager.instance != null && FensaTroManager.instance.getMetaconfigFeed() != null);
        // The screen is built only once the feed is loaded, so the buttons' visibility reflects
        // the providers it lists.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.google_login_button).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.facebook_login_button).getVisibility());

        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", opened(screen, R.id.google_login_button));
        assertEquals("com.facebook.FacebookActivity", opened(screen, R.id.facebook_login_button));
    }
}
