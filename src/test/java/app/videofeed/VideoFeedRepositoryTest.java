package app.videofeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed3.FensaTroApp;
import config.AppConfig;
import imageloading.PrefsHelper;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoFeedRepositoryTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which server.port() then reports for the API
        // URL.
        server = new StandInServer("127.0.0.1", 0, Paths.get("stubs/data"));
        server.start();
        context = RuntimeEnvironment.getApplication();
        PrefsHelper.saveString(context, AppConfig.instance.getApiKey(), "2");
        PrefsHelper.saveString(context, AppConfig.instance.getApiCustomKey(), "http://127.0.0.1:" + server.port() + "/");
        AppConfig.instance.readSettings(context);
    }

    @After
    public void tearDown() {
        // Resetting clears the io scheduler handler, so later tests get the normal io scheduler
        // again.
        RxJavaPlugins.reset();
        server.stop();
    }

    /**
     * loadSection starts at once and hands back a subject: the io work waits for the returned
     * latch, so the test observer is subscribed before anything reaches the subject.
     */
    private static CountDownLatch heldIo() {
        CountDownLatch open = new CountDownLatch(1);
        ExecutorService io = Executors.newSingleThreadExecutor();
        // The blocking task is queued first, so every later io task on this one thread waits
        // behind it until the latch opens.
        io.execute(() -> { try { open.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); } });
        // Every request for the io scheduler now returns a scheduler on this executor, until the
        // reset in tearDown.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        return open;
    }

    @Test
    public void sectionComesFromTheServerIsStoredAndIsReadFromTheStoreOffline() {
        // Online: nothing stored yet, so the section is fetched, emitted and saved.
        CountDownLatch held = heldIo();
        TestObserver<VideoSectionFeed> online = new FensaTroApp(context).loadSection("highlights").test();
        // The latch opens only after test() has subscribed, so no emission can be missed.
        held.countDown();
        online.awaitDone(10, TimeUnit.SECONDS);
        online.assertNoErrors().assertComplete().assertValueCount(1);
        assertEquals("Highlights", online.values().get(0).getFeedMetaData().getTitle());
        // Schedulers.io() still resolves through the handler to the same thread, whose latch is
        // already open, and blockingGet waits for the stored row.
        VideoSectionFeed stored = new FensaTroApp(context).getDatabase().videoSectionDao().findById("highlights").subscribeOn(Schedulers.io()).blockingGet();
        assertNotNull(stored);
        assertEquals("Highlights", stored.getFeedMetaData().getTitle());

        // Offline: the stored section answers, then the stream ends with "not_connected".
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the device report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        // A new blocked executor and latch are needed for the second load.
        held = heldIo();
        TestObserver<VideoSectionFeed> offline = new FensaTroApp(context).loadSection("highlights").test();
        held.countDown();
        offline.awaitDone(10, TimeUnit.SECONDS);
        // The stored section arrives as the single value, then the stream ends with the
        // "not_connected" error.
        offline.assertValueCount(1).assertErrorMessage("not_connected");
        assertEquals("highlights", offline.values().get(0).getId());
        assertEquals("Highlights", offline.values().get(0).getFeedMetaData().getTitle());
    }
}
