/*
 * Follows My Club's account card through logged-out, logged-in and logged-out states, using
 * SignInStandIn with one registered account. The single test first taps the cards as a guest
 * through opened. It then logs in through AppManager and pauses and resumes the same activity
 * before checking the card again. Last it taps log out and checks the session, the token stream
 * and that the screen finishes.
 */
package uk.co.wellera.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import io.reactivex.observers.BaseTestConsumer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.session.AppManager;
import imageloading.PrefsHelper;
import uk.co.wellera.R;
import uk.co.wellera.ui.singlesignon.SignInStandIn;
import uk.co.zenvetor.club_widgets.WbaSquareCardDoublewithButtons;

@RunWith(RobolectricTestRunner.class)
public class MyClubActivityTest {
    private SignInStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new SignInStandIn();
        // The account is registered up front with the same email and password the test logs in
        // with later.
        standIn.account("fan@club.test", "secret1");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static String opened(MyClubActivity screen, View view) {
        view.performClick();
        // The intent is read from the activity's own shadow. A tap that starts nothing, or starts
        // a link with no component, throws here.
        return shadowOf(screen).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void myClubFollowsTheLoginStateOpensItsCardsAndLogsOut() throws Exception {
        // The controller is kept so the same activity can be paused and resumed after the login.
        ActivityController<MyClubActivity> controller = Robolectric.buildActivity(MyClubActivity.class).setup();
        MyClubActivity screen = controller.get();
        WbaSquareCardDoublewithButtons account = screen.findViewById(R.id.vba_account);
        assertEquals("Welcome to my Seaview", account.getLv_title_motto().getText().toString());
        assertEquals("Login", account.getLv_label_button_one().getText().toString());
        assertEquals(".ui.singlesignon.LoginActivity", opened(screen, account.getContainer_button_one()));
        assertEquals(".ui.singlesignon.RegisterActivity", opened(screen, account.getContainer_button_two()));
        assertEquals(".ui.more.QuizzesActivity", opened(screen, screen.findViewById(R.id.vba_quiz_corner)));
        assertEquals(".ui.scorePredictors.MatchPredictorListActivity", opened(screen, screen.findViewById(R.id.vba_predictors)));
        assertEquals(".ui.more.StadiumMapActivity", opened(screen, screen.findViewById(R.id.vba_stadium)));
        assertEquals(".ui.more.ClubExtraContentFeedActivity", opened(screen, screen.findViewById(R.id.vba_club_info)));

        // signed in, the card greets the fan when the screen comes back, and its first button opens the account
        AppManager.instance.loginWithEmail("fan@club.test", "secret1");
        // Login completes asynchronously; the "logged_in" preference reading "ok" is the signal
        // the test waits for.
        SignInStandIn.await(() -> "ok".equals(PrefsHelper.getString(standIn.context, "logged_in")));
        // The card is checked again only after a pause and resume of the same activity, the point
        // where this test expects it to show the new login state.
        controller.pause().resume();
        assertEquals("Hello", account.getLv_title_motto().getText().toString());
        assertEquals("Log out", account.getLv_label_button_two().getText().toString());
        assertEquals(".ui.singlesignon.UserInfoActivity", opened(screen, account.getContainer_button_one()));

        // the fan's token is handed out until the log-out, and none after it
        AppManager.instance.getAuthToken().test().awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 30000).assertValueCount(1);

        // logging out ends the session and opens My Club afresh
        assertEquals(".ui.more.MyClubActivity", opened(screen, account.getContainer_button_two()));
        // After log out, the session token reports logged out, and a fresh subscription to
        // getAuthToken has emitted nothing at the moment it is checked; there is no wait.
        assertFalse(AppManager.instance.ssoToken.isLoggedIn());
        AppManager.instance.getAuthToken().test().assertNoValues();
        // Log out finishes this instance; the new MyClubActivity intent it started was checked
        // above.
        assertTrue(screen.isFinishing());
    }
}
