/*
 * Drives five CMS repositories through one cycle: fetch with the network on, wait until the result
 * reaches the club database, switch the StandIn offline, and fetch again to see the stored copy
 * first. Offline fetches end with an error, except content references, whose error is not checked.
 * Live streams are also gated by the Livestream flag in the stored app configuration. The static
 * helpers await, last and stored are shared with the other feed3 tests.
 */
package app.feed3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

/**
 * The CMS feeds the home screens load: each one comes from the stand-in, is stored in the club
 * database, and is served from there when the network is off.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedRepositoriesTest {
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Subscribes before the repository's chain can deliver, then waits for the end, running the
     * main looper for the steps that deliver on the main thread.
     */
    static <T> TestObserver<T> await(Observable<T> source) throws InterruptedException {
        TestObserver<T> observer = source.test();
        // At most 100 rounds of 50 ms, about five seconds. The loop stops on completion or error;
        // if neither comes, the observer is returned as it stands and the assertions fail on it.
        for (int i = 0; i < 100 && observer.completions() == 0 && observer.errorCount() == 0; i++) {
            // Runs tasks queued on the main looper, so steps of the chain that deliver on the main
            // thread can progress while the test thread waits.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return observer;
    }

    /** The last value that is not an empty list: the stored list is empty before the first save. */
    static <T> T last(TestObserver<T> observer) {
        // Walks back from the last value and stops before index 0, so the first value is the
        // fallback even when it is empty. For example, values [[], [a, b]] give [a, b], [[]] gives
        // [], and a non-list last value is returned at once.
        for (int i = observer.valueCount() - 1; i > 0; i--) {
            T value = observer.values().get(i);
            if (!(value instanceof List) || !((List<?>) value).isEmpty()) return value;
        }
        return observer.values().get(0);
    }

    static <T> T stored(io.reactivex.Maybe<T> query) {
        // Runs the query on an io thread and blocks until it settles; a Maybe that completes empty
        // yields null, which the != null waits below rely on.
        return query.subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
    }

    @Test
    public void merchandiseIsFetchedStoredAndServedOffline() throws Exception {
        TestObserver<MerchandiseFeed> fetched = await(new MerchandiseRepository(standIn.context).fetchMerchandise());
        assertEquals("Club shop", last(fetched).getName());
        // The fetched feed can arrive before the save finishes, so the database is polled rather
        // than read once.
        StandIn.await(() -> stored(standIn.db().merchandiseFeedDao().getAll()) != null);

        standIn.offline();
        TestObserver<MerchandiseFeed> cached = await(new MerchandiseRepository(standIn.context).fetchMerchandise());
        // Offline, the first value is the stored feed, whose id is "0", and the stream then ends
        // with a not_connected error instead of completing.
        assertEquals("0", cached.values().get(0).getId());
        cached.assertError(e -> "not_connected".equals(e.getMessage()));
    }

    @Test
    public void eventTimelineIsFetchedStoredAndServedOffline() throws Exception {
        TestObserver<List<EventTimelineFeed>> fetched = await(new EventTimelineRepository(standIn.context).fetchTimeline());
        assertEquals(6, last(fetched).size());
        // Polled until all six entries are in the database, not just until the first row appears.
        StandIn.await(() -> stored(standIn.db().eventTimelineFeedDao().loadAll()).size() == 6);

        standIn.offline();
        TestObserver<List<EventTimelineFeed>> cached = await(new EventTimelineRepository(standIn.context).fetchTimeline());
        // computeHash sorts the stored list newest first
        assertEquals("t2", cached.values().get(0).get(0).getId());
    }

    @Test
    public void contentReferencesAreFetchedStoredAndServedOffline() throws Exception {
        TestObserver<List<othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference>> fetched =
                await(new ContentReferenceRepository(standIn.context).fetchContentReferences());
        assertEquals("cc_quiz", last(fetched).get(0).getType());
        StandIn.await(() -> !stored(standIn.db().contentReferenceDao().getAllContentReferences()).isEmpty());

        standIn.offline();
        assertEquals(Long.valueOf(11), await(new ContentReferenceRepository(standIn.context).fetchContentReferences()).values().get(0).get(0).getId());
    }

    @Test
    public void liveStreamsLoadOnlyWhileTheFeatureIsOn() throws Exception {
        // With Livestream false the fetch ends without error and its last value is an empty list;
        // the value is then switched to true for the online fetch.
        imageloading.PrefsHelper.putString(standIn.context, "AppConfigurationKey", "{\"Livestream\":false}");
        TestObserver<List<othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed>> off =
                await(new LiveStreamsRepository(standIn.context).fetchLiveStreams());
        off.assertNoErrors();
        assertTrue(last(off).isEmpty());

        imageloading.PrefsHelper.putString(standIn.context, "AppConfigurationKey", "{\"Livestream\":true}");
        assertEquals(101L, last(await(new LiveStreamsRepository(standIn.context).fetchLiveStreams())).get(0).getMediaId());
        StandIn.await(() -> !stored(standIn.db().liveStreamsDao().getAll()).isEmpty());
        // Offline the stored list is stored but the stream ends in an error that the repository
        // renames "error" (its final observeOn lets the error overtake the stored list).
        standIn.offline();
        await(new LiveStreamsRepository(standIn.context).fetchLiveStreams()).assertError(e -> "error".equals(e.getMessage()));
    }

    @Test
    public void homeContentFeedIsFetchedStoredAndServedOffline() throws Exception {
        TestObserver<othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed> fetched =
                await(new ContentFeedRepository(standIn.context).fetchContentFeed());
        assertEquals("Home", last(fetched).getName());
        StandIn.await(() -> stored(standIn.db().contentFeedDao().getAll()) != null);

        standIn.offline();
        TestObserver<othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed> cached =
                await(new ContentFeedRepository(standIn.context).fetchContentFeed());
        assertEquals(Long.valueOf(7), cached.values().get(0).getId());
        cached.assertError(e -> "not_connected".equals(e.getMessage()));
    }
}
