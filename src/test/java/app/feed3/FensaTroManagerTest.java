/*
 * Follows FensaTroManager's metaconfiguration feed from fetch to use. The fetch writes the app
 * configuration JSON to preferences and saves the feed to the database. MetaconfigApplier then
 * copies team codes and the crest version onto the manager. A new manager with the network off
 * serves the stored feed once without error. RxJavaPlugins is reset after each test in a finally
 * block, so the reset happens even if stopping the StandIn throws.
 */
package app.feed3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.fensatro.profile.MetaconfigApplier;
import imageloading.PrefsHelper;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed;

@RunWith(RobolectricTestRunner.class)
public class FensaTroManagerTest {
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
    }

    @After
    public void tearDown() {
        try {
            // Guarded because setUp may fail before standIn is assigned, and tearDown still runs.
            if (standIn != null) standIn.stop();
        } finally {
            RxJavaPlugins.reset();
        }
    }

    // Subscribed right after the call, as the app's callers do.
    private static TestObserver<MetaconfigurationFeed> fetch(FensaTroManager manager) {
        return manager.fetchMetaconfig().test();
    }

    @Test
    public void metaconfigIsFetchedSavedAppliedAndServedFromCacheOffline() throws Exception {
        FensaTroManager manager = new FensaTroManager(standIn.context);
        TestObserver<MetaconfigurationFeed> fetched = fetch(manager);
        // Blocks until the fetch ends; the first value is then read as the fetched feed.
        fetched.awaitTerminalEvent();
        MetaconfigurationFeed feed = fetched.values().get(0);
        assertEquals("plym", feed.getId());
        assertEquals("{\"Livestream\":true}", PrefsHelper.getString(standIn.context, "AppConfigurationKey"));
        // Applying the feed is a separate call from fetching it; the team codes and crest version
        // are checked only after it runs.
        new MetaconfigApplier(manager).invoke(feed);
        assertArrayEquals(new String[] {"PLY", "PLW"}, manager.getTeamCodes());
        assertEquals("3", manager.getCrestVersion());
        // The save can lag behind the fetch, so the database is polled until the stored feed
        // appears.
        StandIn.await(() -> manager.database.metaconfigurationFeedDao().selectAll().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet() != null);

        standIn.offline();
        // A new manager ensures that nothing held in memory by the first one can answer; exactly
        // one value and no error show the offline fetch settles on the stored feed.
        TestObserver<MetaconfigurationFeed> cached = fetch(new FensaTroManager(standIn.context));
        cached.awaitTerminalEvent();
        cached.assertNoErrors();
        assertEquals(1, cached.valueCount());
        assertEquals("email", cached.values().get(0).getDefault_identity_provider());
    }
}
