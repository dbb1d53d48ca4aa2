package uk.co.wellera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.nio.file.Files;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import analytics.FensatroEventTracker;
import app.config2.PushManager;
import app.feed3.FensaTroManager;
import app.stats.MatchScheduler;
import app.stats.ScoreRefresher;
import callaza.FirebaseHolder;
import config.AppConfig;
import deviceinfo.DeviceInfo;
import environment.ServerEnvironment.EnvironmentType;
import imageloading.PrefsHelper;
import pushnotifications.PushRegistrar;

@RunWith(RobolectricTestRunner.class)
@Config(application = ClubApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClubApplicationTest {

    @After
    public void tearDown() {
        StandInStart.stop();
    }

    /**
     * Counts the files in the private "cca-events" directory whose text contains the pair
     * "ea":"<action>", one per file however often it appears. For example, "install" matches a
     * file containing "ea":"install", and an empty directory gives 0.
     */
    private static int events(Context context, String action) throws Exception {
        int n = 0;
        for (File f : Objects.requireNonNull(context.getDir("cca-events", Context.MODE_PRIVATE).listFiles())) {
            if (Files.readString(f.toPath()).contains("\"ea\":\"" + action + "\"")) n++;
        }
        return n;
    }

    @Test
    public void startsTheApp() throws Exception {
        ClubApplication app = StandInStart.start();
        // settings read
        AppConfig config = AppConfig.instance;
        assertSame(config, app.getEnvironment());
        assertEquals(EnvironmentType.Custom, config.getApiMode());
        assertEquals(StandInStart.url(), config.customUrl);
        assertEquals("pafc-db", app.getDbName());
        assertEquals(StandInStart.url(), app.getIconsUrl());
        // analytics providers set
        assertTrue(FensatroEventTracker.instance.getFensatroEnabled());
        assertTrue(FensatroEventTracker.instance.getFirebaseEnabled());
        assertNotNull(FirebaseHolder.analytics);
        // device id kept, install event once
        String deviceId = app.getSharedPreferences("app_shared", Context.MODE_PRIVATE).getString("dv", null);
        assertEquals(deviceId, DeviceInfo.deviceId);
        assertEquals(1, events(app, "install"));
        // push registrar, notification channel, first-launch topics
        assertSame(PushRegistrar.instance, PushManager.INSTANCE.getPushConfig());
        assertEquals("plym", PushManager.INSTANCE.getPushToken());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(app.getString(R.string.default_notification_channel_id)));
        assertTrue(PrefsHelper.getNotificationSetting(app, "nots_goals"));
        // the metaconfiguration request is applied
        FensaTroManager manager = FensaTroManager.instance;
        // The request runs in the background: up to 100 rounds of a 50 ms sleep and a main-looper
        // idle (about 5 s), stopping once the feed arrives; if it never does, the next assertion
        // throws a NullPointerException.
        for (int i = 0; i < 100 && manager.getMetaconfigFeed() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(manager.getMetaconfigFeed().getCrest_version(), manager.getCrestVersion());
        // Picasso set
        assertSame(ReflectionHelpers.getStaticField(Picasso.class, "singleton"), Picasso.get());
        // score refresher and match scheduler follow the screens
        assertNotNull(ScoreRefresher.instance);
        // setup() resumes the activity, which is when the scheduler is expected to join the bus;
        // pause() must take it off again.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(EventBus.getDefault().isRegistered(MatchScheduler.instance));
        screen.pause();
        assertFalse(EventBus.getDefault().isRegistered(MatchScheduler.instance));

        // the next start keeps the device id and logs no second install, nor an update of the same build
        StandInStart.restart();
        // restart() attaches a new ClubApplication to the same base context and clears the
        // singletons before onCreate, so "dv" is read back from the kept settings rather than made
        // afresh.
        assertEquals(deviceId, DeviceInfo.deviceId);
        assertEquals(1, events(app, "install"));
        assertEquals(0, events(app, "update"));
        // a start after an update to a new build logs the update once
        PrefsHelper.putString(app, "bvUp", "an older build");
        // The first restart sees a stored build different from the running one and logs one
        // update; the second restart logging none shows that the first stored the current build.
        StandInStart.restart();
        StandInStart.restart();
        assertEquals(1, events(app, "update"));
    }
}
