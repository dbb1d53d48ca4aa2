/*
 * Runs the squad, season stats and news repositories against the StandIn and checks what each
 * keeps in the club database. Players arrive through a callback, season stats through a
 * BehaviorSubject that keeps its error for late subscribers, and news through observables.
 * FixtureRepository.instance is cleared before each test, so a shared instance from an earlier
 * test is not reused.
 */
package app.feed3;

import static app.feed3.FeedRepositoriesTest.await;
import static app.feed3.FeedRepositoriesTest.last;
import static app.feed3.FeedRepositoriesTest.stored;
import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.fensatro.profile.PlayerCache;
import io.reactivex.observers.TestObserver;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

/** The squad, a player's season stats and the news, from the stand-in and the club database. */
@RunWith(RobolectricTestRunner.class)
public class SquadAndNewsTest {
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

    /** Collects the feeds a players fetch hands to its callback, until it completes or fails. */
    static final class Feeds implements PlayerCache.PlayersFeedCallback {
        final List<PlayersFeed> feeds = new CopyOnWriteArrayList<>();
        volatile boolean ended, failed;
        public void onFeed(PlayersFeed feed) { feeds.add(feed); }
        public void onComplete() { ended = true; }
        public void onError() { ended = failed = true; }
    }

    @Test
    public void squadIsFetchedInPositionOrderStoredAndServedOffline() throws Exception {
        PlayersRepository repository = new PlayersRepository(standIn.context);
        Feeds online = new Feeds();
        // The callback may hand over more than one feed, so the test waits for the end and reads
        // the last feed as the fetched squad.
        repository.fetchPlayers("734", online);
        StandIn.await(() -> online.ended);
        // goalkeepers come before attackers, and players are found by their external id
        assertEquals("Hazard", online.feeds.get(online.feeds.size() - 1).getPerson().get(0).getFieldCcLastName());
        assertEquals("Hardie", repository.getPlayer("x1").getFieldCcLastName());
        StandIn.await(() -> stored(standIn.db().playersDao().getById("734")) != null);

        standIn.offline();
        Feeds offline = new Feeds();
        // A new repository with the network off can only deliver the stored squad; it hands that
        // over and then reports failure, which sets both flags.
        new PlayersRepository(standIn.context).fetchPlayers("734", offline);
        StandIn.await(() -> offline.ended);
        assertEquals(true, offline.failed);
        assertEquals("734", offline.feeds.get(0).getId());
    }

    @Test
    public void seasonStatsAreFetchedStoredAndServedOffline() throws Exception {
        TestObserver<SeasonStatsFeed> fetched = await(new SeasonStatsRepository(standIn.context).fetchSeasonStats("p1", "f1"));
        assertEquals("2024-08-18", last(fetched).getLastUpdated());
        // The stored row's id joins the two ids given to fetchSeasonStats: "p1" and "f1" give
        // "p1f1".
        StandIn.await(() -> stored(standIn.db().seasonStatsDao().findById("p1f1")) != null);

        standIn.offline();
        TestObserver<SeasonStatsFeed> cached = await(new SeasonStatsRepository(standIn.context).fetchSeasonStats("p1", "f1"));
        assertEquals("p1f1", cached.values().get(0).getId());
        cached.assertError(e -> "not_connected".equals(e.getMessage()));
    }

    @Test
    public void anOfflineSeasonStatsFetchKeepsItsErrorForACallerThatSubscribesLate() throws Exception {
        standIn.offline();
        // The subject is returned at once while the fetch runs. hasThrowable becomes true once the
        // fetch has failed, and a subscriber added after that still receives the error because the
        // subject replays it.
        io.reactivex.subjects.BehaviorSubject<SeasonStatsFeed> stats = new SeasonStatsRepository(standIn.context).fetchSeasonStats("p1", "f1");
        // the player screen subscribes on another thread, which may be after the fetch has failed
        StandIn.await(stats::hasThrowable);
        stats.test().assertError(e -> "not_connected".equals(e.getMessage()));
    }

    @Test
    public void newsCategoriesAndItemsAreFetchedAndStored() throws Exception {
        NewsRepository repository = new NewsRepository(standIn.context);
        List<NewsCategoryFeed> categories = last(await(repository.loadCategories()));
        // items carry the id of the category they were listed in
        assertEquals("club", categories.get(0).getItems().get(0).getCategory_id());
        StandIn.await(() -> !stored(standIn.db().newsDao().getAllCategories()).isEmpty());

        // This stream is awaited for its first value rather than for an end, which is why
        // awaitValue is used here.
        TestObserver<othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed> full =
                repository.loadCategoryDetail("club").test();
        MatchRepositoriesTest.awaitValue(full, 1);
        assertEquals("club", last(full).getItems().get(0).getCategory_id());
        StandIn.await(() -> stored(standIn.db().newsDao().getCategoryFullListById("club")) != null);

        TestObserver<NewsFeed> item = repository.loadNewsItem("n1").test();
        MatchRepositoriesTest.awaitValue(item, 1);
        assertEquals("Cup win", last(item).getTitle());
        StandIn.await(() -> stored(standIn.db().newsDao().getNewsById("n1")) != null);
    }
}
