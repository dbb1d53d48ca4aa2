package app.feed3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.nio.file.Paths;

import org.robolectric.RuntimeEnvironment;

import config.AppConfig;
import imageloading.PrefsHelper;
import stubs.server.StandInServer;
import uk.co.zenvetor.club_database.ClubDatabase;

/** Starts the stand-in server, points the CMS and API settings at it, and opens a fresh database. */
final class StandIn {
    final StandInServer server;
    final Context context = RuntimeEnvironment.getApplication();

    StandIn() throws Exception {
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
        // Every scheduled task starts 30 ms late, so a test subscribes to a repository's subject
        // before the repository's background steps can deliver to it.
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(task -> () -> {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            task.run();
        });
    }

    ClubDatabase db() {
        return ClubDatabase.getInstance(context);
    }

    void offline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Waits up to 5 s for a background write to show. */
    static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) Thread.sleep(50);
    }

    private boolean serverDown;

    /** Stops the server while the device still reports a network. */
    void serverDown() {
        server.stop();
        serverDown = true;
    }

    void stop() {
        io.reactivex.plugins.RxJavaPlugins.reset();
        if (!serverDown) server.stop();
        ClubDatabase.getInstance(context).close();
        ClubDatabase.instance = null;
    }
}
