package app.content;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import app.feed3.AndroidPlatformConfig;
import app.feed3.FensaTroManager;
import app.feed3.PollManager;
import app.feed3.LineupPredictionRepository;
import app.feed3.ScorePredictionApi;
import app.feed3.SettingsRepository;
import app.session.AppManager;
import app.session2.SessionState;
import com.google.gson.JsonObject;
import config.AppConfig;
import imageloading.PrefsHelper;
import stubs.server.StandInServer;
import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * The stand-in server with the CMS and API settings pointed at it, a fresh club database and
 * session, and a fan's account that {@link #signIn()} logs into through the app's session manager.
 */
final class ContentStandIn {
    static final String FAN = "fan@club.test";
    final StandInServer server;
    final Context context = RuntimeEnvironment.getApplication();

    ContentStandIn() throws Exception {
        server = new StandInServer("127.0.0.1", 0, Paths.get("stubs/data"));
        server.start();
        String url = "http://127.0.0.1:" + server.port() + "/";
        AppConfig config = AppConfig.instance;
        PrefsHelper.saveString(context, config.getCmsKey(), "2");
        PrefsHelper.saveString(context, config.getApiKey(), "2");
        PrefsHelper.saveString(context, config.getCmsCustomKey(), url);
        PrefsHelper.saveString(context, config.getApiCustomKey(), url);
        config.readSettings(context);
        ClubDatabase.instance = null;
        resetSession();
        JsonObject user = new JsonObject();
        user.addProperty("email", FAN);
        user.addProperty("password", "secret1");
        server.store.register(user);
    }

    /** Logs the fan in by e-mail through the shared AppManager and waits for the session. */
    AppManager signIn() throws Exception {
        return signIn(FAN);
    }

    AppManager signIn(String email) throws Exception {
        AppManager manager = AppManager.InstanceProvider.get(context);
        manager.loginWithEmail(email, "secret1");
        await(() -> "ok".equals(PrefsHelper.getString(context, "logged_in")));
        return manager;
    }

    /** Runs the main looper until done holds, for up to 30 s; fails after that. */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 600 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        if (!done.call()) throw new AssertionError("timed out");
    }

    // The shared session and the singletons built on an earlier test's context go, so that no
    // leftover subscription or context acts on this test's data.
    private static void resetSession() {
        if (AppManager.instance != null) AppManager.instance.onDestroy();
        AppManager.instance = null;
        AppCache.instance = null;
        AndroidPlatformConfig.instance = null;
        FensaTroManager.instance = null;
        SettingsRepository.instance = null;
        ScorePredictionApi.instance = null;
        LineupPredictionRepository.instance = null;
        PollManager.Companion.setInstance(null);
        SessionState.INSTANCE.setSessionId("");
        SessionState.INSTANCE.setInitialized(false);
    }

    void stop() {
        resetSession();
        server.stop();
        ClubDatabase.getInstance(context).close();
        ClubDatabase.instance = null;
    }
}
