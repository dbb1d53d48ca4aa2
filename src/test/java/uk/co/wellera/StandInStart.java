package uk.co.wellera;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;

import com.jakewharton.threetenabp.AndroidThreeTen;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.ZoneId;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.util.ReflectionHelpers;

import config.AppConfig;
import stubs.server.StandInServer;

/**
 * Starts the app as a device whose testing options point the CMS, API, push and icon servers at
 * the back-end stand-in, which runs on this machine with the data folder of -Ddata (default
 * stubs/data). For test classes with {@code @LazyApplication(ON)} and
 * {@code @Config(application = ClubApplication.class)}: the settings are stored before
 * ClubApplication starts.
 */
public final class StandInStart {

    public static StandInServer server;

    public static String url() {
        return "http://127.0.0.1:" + server.port() + "/";
    }

    public static ClubApplication start() throws IOException {
        server = new StandInServer("127.0.0.1", 0, Paths.get(System.getProperty("data", "stubs/data")));
        server.start();
        AppConfig config = AppConfig.instance;
        StringBuilder prefs = new StringBuilder("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n");
        for (String key : new String[] {config.getCmsKey(), config.getApiKey(), config.getPushKey(), config.getIconKey()}) {
            prefs.append("<string name=\"").append(key).append("\">2</string>\n");
        }
        for (String key : new String[] {config.getCmsCustomKey(), config.getApiCustomKey()}) {
            prefs.append("<string name=\"").append(key).append("\">").append(url()).append("</string>\n");
        }
        // the app's settings file ("app_shared") in the data folder the app is about to get
        Path dir = RuntimeEnvironment.getTempDirectory().createIfNotExists("uk.co.wellera-dataDir").resolve("shared_prefs");
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("app_shared.xml"), prefs.append("</map>\n"));
        // a device reports the memory available (Robolectric: none), which sizes the image cache
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 1_000_000_000L;
        ReflectionHelpers.setStaticField(ShadowActivityManager.class, "memoryInfo", memory);
        newProcess();
        ClubApplication app = (ClubApplication) RuntimeEnvironment.getApplication();
        // The Facebook SDK's start-up provider (the manifest's), which a device creates with the process
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
        return app;
    }

    /** The app starts again on the same data, as the next launch of the process would. */
    public static ClubApplication restart() {
        ClubApplication next = new ClubApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, next, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        newProcess();
        next.onCreate();
        return next;
    }

    /**
     * The process ends: the stand-in stops, and the app's bus listener and singletons go, so that
     * later tests in this JVM start without them.
     */
    public static void stop() {
        server.stop();
        if (app.stats.MatchScheduler.instance != null && EventBus.getDefault().isRegistered(app.stats.MatchScheduler.instance)) {
            EventBus.getDefault().unregister(app.stats.MatchScheduler.instance);
        }
        newProcess();
    }

    /** Robolectric keeps one JVM for all tests: clears the singletons a new process starts without. */
    static void newProcess() {
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        // This build packs no AAR assets, so the time-zone rules come from threetenbp's own copy,
        // loaded once per JVM, and AndroidThreeTen.init (ClubApplication) finds them in place.
        ZoneId.of("Europe/London");
        ((AtomicBoolean) ReflectionHelpers.getStaticField(AndroidThreeTen.class, "initialized")).set(true);
        uk.co.zenvetor.club_database.ClubDatabase.instance = null;
        app.feed3.FensaTroManager.instance = null;
        uk.co.wellera.ui.singlesignon.SignInStandIn.resetSession();
        app.stats.SettingsHolder.instance = null;
        app.stats.ScoreRefresher.instance = null;
        app.stats.MatchScheduler.instance = null;
        app.content.FixtureListWatcher.instance = null;
        app.content.MatchRepository2.instance = null;
        app.content.ConfigManager.instance = null;
        app.content.StatsRepository.instance = null;
        app.content.AppCache.instance = null;
        app.feed3.FixtureRepository.instance = null;
        analytics2.ReportStorage.instance = null;
        pushnotifications.PushRegistrar.instance = null;
        push.PushRegistrar.instance = null;
        push.PushManager.instance = null;
        pushprovider.PushRegistrarProvider.instance = null;
        services.ServiceLocator.instance = null;
        // the tabs' shared stores, which hold the database and server of the process they were made in
        videofeed.DataServices.instance = null;
        app.feed3.FensaTroApp.Companion.setInstance(null);
        app.content.TabManager.instance = null;
        app.content.ScoreboardTracker.instance = null;
        app.feed3.LiveStreamsRepository.instance = null;
        app.content.ContentCache.instance2 = null;
        app.feed3.MerchandiseRepository.instance = null;
        app.content.SponsorRepository.instance = null;
        app.feed3.ConfigHolder.instance = null;
        app.content.PredictionSessionManager.instance = null;
        app.feed3.EventTimelineRepository.instance = null;
    }
}
