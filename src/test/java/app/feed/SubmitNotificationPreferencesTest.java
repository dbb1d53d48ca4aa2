package app.feed;

import static org.junit.Assert.assertEquals;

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
        // Signing in sends the topics (AbstractDecoder.sendTags), which first switches the setting on.
        AppManager.InstanceProvider.get(standIn.context).loginWithEmail("fan@club.test", "secret1");
        SignInStandIn.await(() -> standIn.server.store.preferencesOf("fan@club.test") != null);

        // Setting off: the next sync reaches the submit step (which opens its 5 s window) and posts nothing.
        PrefsHelper.setFlag(standIn.context, false);
        PrefsHelper.setNotificationSetting(standIn.context, "nots_goals", true);
        AppCache.instance.clearCheckTime("submitNotificationPreferences");
        NotificationTopicsProvider.INSTANCE.resetTags(standIn.context);
        SignInStandIn.await(() -> AppCache.instance.checkTimes.containsKey("submitNotificationPreferences"));
        Thread.sleep(500);
        assertEquals("{\"preferences\":[{\"group\":\"app\",\"values\":[\"news\"]}]}",
                standIn.server.store.preferencesOf("fan@club.test").toString());

        // Setting on: the next sync after the window posts the topics.
        PrefsHelper.setFlag(standIn.context, true);
        AppCache.instance.clearCheckTime("submitNotificationPreferences");
        NotificationTopicsProvider.INSTANCE.resetTags(standIn.context);
        SignInStandIn.await(() -> standIn.server.store.preferencesOf("fan@club.test").toString().contains("goals"));
    }
}
