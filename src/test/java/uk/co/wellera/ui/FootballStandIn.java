package uk.co.wellera.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.content.AppCache;
import app.feed3.AndroidPlatformConfig;
import app.feed3.FensaTroManager;
import app.feed3.SettingsRepository;
import app.session.AppManager;
import com.google.gson.JsonObject;
import config.AppConfig;
import imageloading.PrefsHelper;
import stubs.server.StandInServer;
import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * The stand-in server on the football data (src/test/resources/football: the club's fixtures with
 * two matches, its squad, its competitions and league results), with the CMS and API settings
 * pointed at it, a fresh database and no session left from an earlier test.
 */
public final class FootballStandIn {
    public static final String FAN = "fan@club.test";
    public final StandInServer server;
    public final Context context = RuntimeEnvironment.getApplication();

    public FootballStandIn() throws Exception {
        this(Paths.get("src/test/resources/football"));
    }

    /** The same on another data folder (a changed copy of the football data). */
    public FootballStandIn(Path data) throws Exception {
        server = new StandInServer("127.0.0.1", 0, data);
        server.start();
        String url = "http://127.0.0.1:" + server.port() + "/";
        AppConfig config = AppConfig.instance;
        PrefsHelper.saveString(context, config.getCmsKey(), "2");
        PrefsHelper.saveString(context, config.getApiKey(), "2");
        PrefsHelper.saveString(context, config.getCmsCustomKey(), url);
        PrefsHelper.saveString(context, config.getApiCustomKey(), url);
        config.readSettings(context);
        ClubDatabase.instance = null;
        if (AppManager.instance != null) AppManager.instance.onDestroy();
        AppManager.instance = null;
        AppCache.instance = null;
        AndroidPlatformConfig.instance = null;
        FensaTroManager.instance = null;
        SettingsRepository.instance = null;
        // the shared stores of the football screens, built on an earlier test's context and server
        for (Class<?> store : new Class<?>[] {app.content.MatchRepository.class, app.content.PredictionManager.class,
                app.feed3.ScorePredictionApi.class, app.feed3.LineupPredictionRepository.class, app.content.MatchRepository2.class,
                app.feed3.FixtureRepository.class, app.content.PredictionRepository.class, app.feed3.DataRepository.class,
                app.feed3.PlayersRepository.class, app.content.ConfigRepository.class, app.content.ConfigManager.class,
                app.content.ClubDataManager.class, app.content.LocalDataManager.class, app.content.MatchPredictionManager.class, app.content.FixtureListWatcher.class,
                app.content.MatchRepository3.class, app.content.SportsDataManager.class, app.feed3.ApiRepository.class,
                app.content.StreamManager.class, app.content.EventCommentaryCache.class, app.feed3.SeasonStatsRepository.class,
                app.stats.MatchScheduler.class, app.stats.ScoreRefresher.class, app.content.StatsRepository.class,
                app.feed3.MatchRepository.class, app.feed3.MatchListRepository.class, app.feed3.EventFeedCache.class}) {
            ReflectionHelpers.setStaticField(store, "instance", null);
        }
    }

    /**
     * What the app does as it starts: the fixtures are loaded, the current match (m2) is read in
     * full from its match stats and the squad is fetched; waits until the match store holds the
     * match and the squad is saved (screens opened within the next 12 s read it from there).
     */
    public void startApp() throws Exception {
        app.stats.MatchScheduler.instance = new app.stats.MatchScheduler(context);
        await(() -> app.content.MatchRepository2.getInstance(context).findMatchByKey("m2") != null);
        await(() -> io.reactivex.Maybe.defer(() -> ClubDatabase.getInstance(context).playersDao().getById("734"))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet() != null);
    }

    /** Registers the fan on the stand-in and logs in through the app's session manager. */
    public void signIn() throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("email", FAN);
        user.addProperty("password", "secret1");
        server.store.register(user);
        AppManager.InstanceProvider.get(context).loginWithEmail(FAN, "secret1");
        await(() -> "ok".equals(PrefsHelper.getString(context, "logged_in")));
    }

    /** Runs the main looper until done holds, for up to 30 s; fails after that. */
    public static void await(Callable<Boolean> done) throws Exception {
        await(done, () -> "");
    }

    /** The same, failing with what seen says at the time-out. */
    public static void await(Callable<Boolean> done, Callable<String> seen) throws Exception {
        for (int i = 0; i < 600 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        if (!done.call()) throw new AssertionError("timed out " + seen.call());
    }

    public void stop() {
        server.stop();
        io.reactivex.plugins.RxJavaPlugins.reset();
    }

    // the texts of the list's rows, laid out on a 1080 px wide screen
    public static String texts(View view) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
            view.layout(0, 0, 1080, view.getMeasuredHeight());
        }
        String texts = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }
}
