package uk.co.wellera.ui.singlesignon;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import app.content.AppCache;
import app.feed3.AndroidPlatformConfig;
import app.feed3.FensaTroManager;
import app.feed3.SettingsRepository;
import app.session.AppManager;
import app.session2.SessionState;
import com.google.gson.JsonObject;
import config.AppConfig;
import imageloading.PrefsHelper;
import io.reactivex.schedulers.Schedulers;
import stubs.server.StandInServer;
import uk.co.zenvetor.club_database.ClubDatabase;

/** The stand-in server with the CMS and identity settings pointed at it, and a fresh SSO manager and databases. */
public final class SignInStandIn {
    public final StandInServer server;
    public final Context context = RuntimeEnvironment.getApplication();

    public SignInStandIn() throws Exception {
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
        SessionState.INSTANCE.setSessionId("");
        SessionState.INSTANCE.setInitialized(false);
        resetSession();
        AndroidPlatformConfig sso = new AndroidPlatformConfig(context);
        io.reactivex.Completable.fromAction(() -> sso.getDatabase().clearAllTables()).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** An account on the identity stand-in. */
    public void account(String email, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", password);
        server.store.register(user);
    }

    /** Waits until the club's configuration, which the sign-in fetched, is saved: for 12 s it is read from there. */
    public static void awaitClubConfiguration() throws Exception {
        await(() -> FensaTroManager.instance != null && FensaTroManager.instance.getDatabase().metaconfigurationFeedDao()
                .selectAll().subscribeOn(Schedulers.io()).blockingGet() != null);
    }

    /** Runs the main looper until done holds, for up to 60 s; fails after that. */
    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    // The singletons built on an earlier test's context and server go, so no leftover session acts here.
    public static void resetSession() {
        if (AppManager.instance != null) AppManager.instance.onDestroy();
        AppManager.instance = null;
        AppCache.instance = null;
        AndroidPlatformConfig.instance = null;
        FensaTroManager.instance = null;
        SettingsRepository.instance = null;
    }

    public void stop() {
        resetSession();
        server.stop();
        ClubDatabase.getInstance(context).close();
        ClubDatabase.instance = null;
    }
}
