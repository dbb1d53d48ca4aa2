package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonElement;
import imageloading.PrefsHelper;

/** The nots_* topic switches and their sync to the signed-in user's notification preferences. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTopicsProviderTest {
    private ContentStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new ContentStandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private String sent() {
        JsonElement prefs = standIn.server.store.preferencesOf(ContentStandIn.FAN);
        return prefs == null ? null : prefs.toString();
    }

    @Test
    public void enabledTopicsAreSentAtSignInAndAgainWhenChanged() throws Exception {
        NotificationTopicsProvider topics = NotificationTopicsProvider.INSTANCE;
        PrefsHelper.putString(standIn.context, "is_notification_preferences_post_enabled", "ok");
        PrefsHelper.setNotificationSetting(standIn.context, "nots_tickets", true);
        PrefsHelper.setNotificationSetting(standIn.context, "nots_news", true);
        assertEquals(List.of("news", "tickets"), topics.loadTags(standIn.context));

        // Signed out nothing is sent.
        topics.resetTags(standIn.context);
        Thread.sleep(500);
        assertNull(sent());

        // Signing in sends the enabled topics as the user's "app" preference.
        standIn.signIn();
        ContentStandIn.await(() -> sent() != null);
        assertEquals("{\"preferences\":[{\"group\":\"app\",\"values\":[\"news\",\"tickets\"]}]}", sent());

        PrefsHelper.setNotificationSetting(standIn.context, "nots_goals", true);
        // A submit within 5 s of the last one is skipped; the sign-in's was the last.
        AppCache.instance.clearCheckTime("submitNotificationPreferences");
        topics.resetTags(standIn.context);
        ContentStandIn.await(() -> sent().contains("goals"));
        assertEquals("{\"preferences\":[{\"group\":\"app\",\"values\":[\"news\",\"goals\",\"tickets\"]}]}", sent());
    }
}
