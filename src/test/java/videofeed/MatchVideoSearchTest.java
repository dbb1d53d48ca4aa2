package videofeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.google.gson.Gson;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fensatro.model.DatumUpdate;
import app.feed3.FensaTroApp;
import config.AppConfig;
import imageloading.PrefsHelper;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MatchVideoSearchTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; server.port(), read after start, gives the
        // real one for the base URL.
        server = new StandInServer("127.0.0.1", 0, Paths.get("stubs/data"));
        server.start();
        context = RuntimeEnvironment.getApplication();
        PrefsHelper.saveString(context, AppConfig.instance.getApiKey(), "2");
        PrefsHelper.saveString(context, AppConfig.instance.getApiCustomKey(), "http://127.0.0.1:" + server.port() + "/");
        // Both prefs must be saved before readSettings, or the config keeps its earlier API key
        // and URL.
        AppConfig.instance.readSettings(context);
        // A video app left by an earlier test talks to that test's server.
        FensaTroApp.Companion.setInstance(null);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears any scheduler hooks installed during the test so they do not carry into the next
        // one.
        RxJavaPlugins.reset();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void matchVideosAreFoundByFixtureAndTagsSavedUnderTheQueryAndOnlyReleasedOnesKept() {
        // v1 carries the fixture id and the tag, v4 the fixture id only, v2 the tag only but is not released.
        Match match = new Gson().fromJson("{\"matchInfo\": {\"legacyId\": \"g1003\", \"relatedTags\": [\"derby\"]}}", Match.class);
        FensatroRepository repository = new FensatroRepository(context);
        // invoke returns an untyped result, hence the cast and the unchecked warning being
        // suppressed.
        Observable<ArrayList<DatumUpdate>> videos = (Observable<ArrayList<DatumUpdate>>) new MatchVideoSearch(repository, "derby").invoke(match);
        TestObserver<ArrayList<DatumUpdate>> found = videos.test();
        // The search completes asynchronously, so the test waits for it, up to ten seconds.
        found.awaitDone(10, TimeUnit.SECONDS);
        found.assertNoErrors().assertValueCount(1);
        // Two kept: v1 and v4 both match on fixture id and are released; v2 matches only the tag
        // and is dropped because it is not released.
        assertEquals(2, found.values().get(0).size());
        assertEquals(List.of("season-pass"), ((DatumUpdate.PairDatumUpdate) found.values().get(0).get(0)).datum.getMetaData().getSysEntryEntitlements());

        VideoSearch saved = repository.getApp().getDatabase().videoSearchDao().getById("derby").subscribeOn(Schedulers.io()).blockingGet();
        assertNotNull(saved);
        // Three saved under the query "derby", so the stored search still holds unreleased v2;
        // filtering applies only to what is emitted.
        assertEquals(3, saved.getItemData().size());
    }
}
