package uk.co.wellera.ui.news;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import config.AppConfig;
import imageloading.PrefsHelper;
import stubs.server.StandInServer;
import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * The stand-in server for the news and feed screens: the shared stub documents with the screens'
 * own timeline, content feed, news and news sections (src/test/resources/standin-news) laid over them; the CMS and
 * API settings point at it and the app's shared stores start empty.
 */
public final class NewsStandIn {
    public final StandInServer server;
    public final Context context = RuntimeEnvironment.getApplication();

    public NewsStandIn() throws Exception {
        Path data = Files.createTempDirectory("standin-news");
        try (DirectoryStream<Path> docs = Files.newDirectoryStream(Paths.get("stubs/data"))) {
            for (Path doc : docs) Files.copy(doc, data.resolve(doc.getFileName()));
        }
        for (String name : new String[]{"eventtimeline.json", "contentfeed.json", "news.json", "sections.json"}) {
            try (InputStream in = NewsStandIn.class.getResourceAsStream("/standin-news/" + name)) {
                Files.copy(in, data.resolve(name), StandardCopyOption.REPLACE_EXISTING);
            }
        }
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
        app.feed3.NewsRepository.instance = null;
        app.feed3.EventTimelineRepository.instance = null;
        app.content.PredictionDataManager.instance = null;
        app.content.PrimaryDataManager.instance = null;
        app.content.SecondaryDataManager.instance = null;
        app.content.ContentRepository.instance = null;
    }

    /** Runs the main looper and waits, up to 30 s, until done holds. */
    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    public void stop() {
        server.stop();
        ClubDatabase.getInstance(context).close();
        ClubDatabase.instance = null;
    }
}
