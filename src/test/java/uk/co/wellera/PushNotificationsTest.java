package uk.co.wellera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.Navigation;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowPendingIntent;

import deviceinfo.DeviceInfo;
import othermedia.android.clubcastpushnotification.service.FensatroFirebaseMessagingService;
import storage.TokenStorage;
import uk.co.wellera.ui.news.news_carousel.NewsCarouselActivity;
import uk.co.wellera.ui.singlesignon.SignInStandIn;

/** Push messages and their notifications' opens, and the article's notification prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClubApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushNotificationsTest {

    @After
    public void tearDown() {
        StandInStart.stop();
    }

    // the app starts, and Firebase hands it its token
    private static FensatroFirebaseMessagingService start() throws Exception {
        Application app = StandInStart.start();
        FensatroFirebaseMessagingService service = Robolectric.buildService(FensatroFirebaseMessagingService.class).create().get();
        service.onNewToken("fcm-1");
        new TokenStorage(app, 3).saveToken("fcm-1");
        SignInStandIn.await(() -> device() != null);
        return service;
    }

    private static JsonObject device() {
        return StandInStart.server.store.devices.get(DeviceInfo.getDeviceId(RuntimeEnvironment.getApplication()));
    }

    // the next screen the app starts, after its background work has run for up to 60 s
    private static Intent next() throws Exception {
        // The one-element array lets the lambda keep the intent it found; the assignment happens
        // inside the wait condition itself.
        Intent[] next = new Intent[1];
        SignInStandIn.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    // the message arrives, its notification is posted and tapped, and the screen it opens routes it
    private static MainActivity open(FensatroFirebaseMessagingService service, String key, String value) throws Exception {
        Bundle message = new Bundle();
        message.putString("google.message_id", "id-" + key);
        message.putString("from", "sender-1");
        message.putString("gcm.n.e", "1");
        message.putString("gcm.notification.title", key);
        message.putString(key, value);
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Takes the first posted notification and reads the intent saved in its PendingIntent;
        // this picks the right one only because each call cancels all notifications before
        // returning.
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // a tapped notification goes (auto-cancel); Robolectric merges the next one's extras into the
        // kept PendingIntent's, where a device replaces them
        notifications.cancelAll();
        ShadowPendingIntent.reset();
        // The tapped intent opens one MainActivity; the screen it starts is built again as a
        // MainActivity whose routing starts the final screen, which the caller reads with next().
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        return Robolectric.buildActivity(MainActivity.class, next()).setup().get();
    }

    @Test
    public void openedNotificationsLandOnTheirScreensAndAreReported() throws Exception {
        FensatroFirebaseMessagingService service = start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        open(service, "news_path", "/news/first");
        Intent article = next();
        assertEquals(NewsCarouselActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("/news/first", article.getStringExtra("news_path"));

        // The match screen gets the pushed value as "fensatro_match_id" but a different
        // "match_id", m3.
        open(service, "match_id", "fm3");
        Intent match = next();
        assertEquals("uk.co.wellera.ui.match_centre.GarremexActivity", match.getComponent().getClassName());
        assertEquals("fm3", match.getStringExtra("fensatro_match_id"));
        assertEquals("m3", match.getStringExtra("match_id"));

        // A "tab" message ends on a MainActivity showing the TV tab rather than on a separate
        // screen.
        MainActivity tab = open(service, "tab", "clubtv");
        assertEquals(R.id.navigation_tv, Navigation.findNavController(tab, R.id.nav_host_fragment).getCurrentDestination().getId());

        SignInStandIn.await(() -> StandInStart.server.store.opens.size() == 3);
        assertEquals("id-news_path", StandInStart.server.store.opens.get(0).get("notificationId").getAsString());
    }

    @Test
    public void anEarlierNotificationKeepsItsOwnMessage() throws Exception {
        FensatroFirebaseMessagingService service = start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Both messages are posted before any tap, with different ids and paths, so both
        // notifications are present at once.
        for (String path : new String[] {"/news/first", "/news/second"}) {
            Bundle message = new Bundle();
            message.putString("google.message_id", "id-" + path);
            message.putString("from", "sender-1");
            message.putString("gcm.n.e", "1");
            message.putString("gcm.notification.title", path);
            message.putString("news_path", path);
            service.onMessageReceived(new RemoteMessage(message));
        }
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The first notification is found by its title, and its saved intent must still carry its
        // own path, not the second message's.
        Notification first = shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> "/news/first".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        assertEquals("/news/first", shadowOf(first.contentIntent).getSavedIntent().getStringExtra("news_path"));
    }

    @Test
    public void anArticleOffersTheNotificationPromptOnce() throws Exception {
        StandInStart.start();
        Intent article = new Intent(RuntimeEnvironment.getApplication(), NewsCarouselActivity.class).putExtra("news_path", "/news/first");
        // The first article open is expected to start the prompt screen.
        Robolectric.buildActivity(NewsCarouselActivity.class, article).setup();
        assertEquals("uk.co.wellera.ui.notifications.NotificationPromptActivity", next().getComponent().getClassName());
        // A second open of the same article in the same process, after the main looper has run,
        // starts no further screen.
        Robolectric.buildActivity(NewsCarouselActivity.class, article).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
