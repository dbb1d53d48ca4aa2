package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.content.AppCache;
import app.content.NotificationTopicsProvider;
import app.session.AppManager;
import imageloading.PrefsHelper;
import uk.co.wellera.ui.singlesignon.SignInStandIn;

/** The signed-in fan's topics are posted as notification preferences only while the feature setting allows it. */
@RunWith(RobolectricTestRunner.class)
public class SubmitNotificationPreferencesTest {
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

    @Test
    public void topicsArePostedOnlyWhenTheFeatureSettingIsOn() throws Exception {
        PrefsHelper.setNotificationSetting(standIn.context, "nots_news", true);
        // Setting off: the sign-in's sync reaches the submit step (which opens its 5 s window) and posts nothing.
        AppManager.InstanceProvider.get(standIn.context).loginWithEmail("fan@club.test", "secret1");
        SignInStandIn.await(() -> AppCache.instance != null
                && AppCache.instance.checkTimes.containsKey("submitNotificationPreferences"));
        Thread.sleep(500);
        assertNull(standIn.server.store.preferencesOf("fan@club.test"));

        // Setting on: the next sync after the window posts the topics.
        PrefsHelper.putString(standIn.context, "is_notification_preferences_post_enabled", "ok");
        AppCache.instance.clearCheckTime("submitNotificationPreferences");
        NotificationTopicsProvider.INSTANCE.resetTags(standIn.context);
        SignInStandIn.await(() -> standIn.server.store.preferencesOf("fan@club.test") != null);
        assertEquals("{\"preferences\":[{\"group\":\"app\",\"values\":[\"news\"]}]}",
                standIn.server.store.preferencesOf("fan@club.test").toString());
    }
}
