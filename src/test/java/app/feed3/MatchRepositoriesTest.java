package app.feed3;

import static app.feed3.FeedRepositoriesTest.await;
import static app.feed3.FeedRepositoriesTest.last;
import static app.feed3.FeedRepositoriesTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.observers.TestObserver;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;

/** Fixtures, a day's matches, a match's commentary and its stats, from the stand-in and the club database. */
@RunWith(RobolectricTestRunner.class)
public class MatchRepositoriesTest {
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
        FixtureRepository.instance = null;
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** Waits for the n-th value of a subject that never completes. */
    static <T> T awaitValue(TestObserver<T> observer, int n) throws InterruptedException {
        for (int i = 0; i < 100 && observer.valueCount() < n; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return observer.values().get(n - 1);
    }

    @Test
    public void fixturesAreFetchedStoredAndKeptThroughAnOfflineRefresh() throws Exception {
        FixtureRepository repository = new FixtureRepository(standIn.context);
        TestObserver<FixtureListFeed> live = repository.feedLiveData.test();
        repository.refreshFixtures();
        // the fetched list is stamped with its bucket
        assertEquals("734", awaitValue(live, 1).getContestant_id());
        StandIn.await(() -> stored(standIn.db().fixtureDao().getAllFixtureLists()) != null);

        // An offline refresh fails quietly: the live data keeps the last list for later watchers.
        standIn.offline();
        repository.refreshFixtures();
        Thread.sleep(500);
        TestObserver<FixtureListFeed> watcher = repository.feedLiveData.test();
        watcher.assertNoErrors();
        assertEquals("fm1", watcher.values().get(0).getMatches().get(0).getId());
    }

    @Test
    public void matchListByDateIsFetchedStoredAndServedOffline() throws Exception {
        // The list is stored before it is handed on: the match overview asks for the same date's
        // list again once it arrived, and within the fetch window that read finds only what is stored.
        MatchListFeed[] storedOnArrival = {null};
        TestObserver<MatchListFeed> fetched = await(new MatchListRepository(standIn.context).fetchMatchList("2024-08-24")
                .doOnNext(feed -> storedOnArrival[0] = stored(standIn.db().matchListDao().getMatchListByDate("2024-08-24"))));
        assertEquals("fm3", last(fetched).getMatches().get(0).getId());
        assertNotNull(storedOnArrival[0]);

        standIn.offline();
        TestObserver<MatchListFeed> cached = await(new MatchListRepository(standIn.context).fetchMatchList("2024-08-24"));
        assertEquals(1, cached.values().get(0).getMatches().size());
        cached.assertError(e -> "not_connected".equals(e.getMessage()));
    }

    @Test
    public void matchIsFetchedAndStored() throws Exception {
        TestObserver<othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match> fetched =
                await(new MatchRepository(standIn.context).fetchMatch("fm3"));
        assertEquals("fm3", last(fetched).getId());
        StandIn.await(() -> stored(standIn.db().matchDao().getMatchById("fm3")) != null);
    }

    @Test
    public void commentaryIsReusedWithinItsWindowAndServedOffline() throws Exception {
        EventFeedCache cache = new EventFeedCache(standIn.context);
        assertEquals(4, last(await(cache.fetchCommentary("fm3"))).getEvents().size());
        StandIn.await(() -> stored(standIn.db().eventCommentaryDao().getEventCommentaryById("fm3")) != null);
        // A fresh bucket is fetched once more; after that the stored events are reused for four
        // minutes, so no commentary request is made even with the server gone. The match's content
        // references (the stand-in has none for fm3) are requested every time and end in
        // "feed_error"; a failed commentary request would add its connection error.
        await(cache.fetchCommentary("fm3")).assertError(e -> "feed_error".equals(e.getMessage()));
        standIn.serverDown();
        TestObserver<EventCommentaryFeed> reused = await(cache.fetchCommentary("fm3"));
        reused.assertError(e -> "feed_error".equals(e.getMessage()));
        assertEquals("fm3", reused.values().get(0).getId());

        standIn.offline();
        TestObserver<EventCommentaryFeed> cached = await(new EventFeedCache(standIn.context).fetchCommentary("fm3"));
        assertEquals("fm3", cached.values().get(0).getId());
        // both network sources report it; the merge joins their errors
        cached.assertError(e -> e instanceof io.reactivex.exceptions.CompositeException
                && ((io.reactivex.exceptions.CompositeException) e).getExceptions().stream().allMatch(x -> "not_connected".equals(x.getMessage())));
    }

    @Test
    public void matchStatsAreFetchedStoredAndServedOffline() throws Exception {
        TestObserver<StatsFeed> fetched = await(new ApiRepository(standIn.context).fetchStats("m3").take(2));
        assertEquals("m3", last(fetched).getId());
        StandIn.await(() -> stored(standIn.db().statsFeedDao().getById("m3")) != null);

        standIn.offline();
        TestObserver<StatsFeed> cached = await(new ApiRepository(standIn.context).fetchStats("m3"));
        assertEquals("m3", cached.values().get(0).getId());
        cached.assertError(e -> "not_connected".equals(e.getMessage()));
    }
}
