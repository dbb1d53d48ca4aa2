/*
 * Builds the app's Room database on the Robolectric application context and, for each DAO in turn,
 * stores entities and reads them back through blockingGet. The checks show that nested objects and
 * lists survive storage and come back intact, and that a second insert with the same key replaces
 * the row. They also show that lookups by key or date find only matching rows, that deletes leave
 * nothing to read, and that unset nested fields return as null. Some objects, such as match, info
 * and live, are built once and reused across later DAOs, so their shape at each insert depends on
 * the steps before it. The database is closed in a finally block whatever the outcome.
 */
package uk.co.zenvetor.club_database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import org.threeten.bp.LocalDateTime;

import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.Event_Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LiveData;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchInfo;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchStatusBase;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Player;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.Metadata;
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldHero;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldHeroMedia;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldMediaCcVideoEntity;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntityAndVote;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Prediction;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.FieldCcSponsorLevel;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;

@RunWith(RobolectricTestRunner.class)
public class ClubDatabaseTest {

    @Test
    public void everyDaoStoresAndReadsBackItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // Destructive fallback lets Room drop and recreate a stored file whose schema version does
        // not match, instead of failing. Main-thread queries are allowed because every DAO call
        // and blockingGet here runs directly on the test thread.
        ClubDatabase db = Room.databaseBuilder(context, ClubDatabase.class, "pafc-db")
                .fallbackToDestructiveMigration().allowMainThreadQueries().build();
        try {
            // Opening a readable database creates the schema, so the version checked is the one
            // the database class declares; a schema change that bumps it must update this number.
            assertEquals(51, db.getOpenHelper().getReadableDatabase().getVersion());

            NewsCategoryFeed category = new NewsCategoryFeed();
            category.setId("c1");
            category.setCategory("First team");
            db.newsDao().insertCategories(Collections.singletonList(category));
            NewsFeed news = new NewsFeed();
            news.setId("n1");
            // This first insert carries only the id; the second insert of n1 below adds a title
            // and hero media.
            db.newsDao().insertNews(news);
            NewsCategoryFullListFeed fullList = new NewsCategoryFullListFeed();
            fullList.setId("c1");
            fullList.setCategory("All");
            db.newsDao().insertCategoryFullList(fullList);
            assertEquals("First team", db.newsDao().getAllCategories().blockingGet().get(0).getCategory());
            news.setTitle("Match report");
            FieldHeroMedia heroMedia = new FieldHeroMedia();
            heroMedia.setFieldMediaCcVideoEntity(new FieldMediaCcVideoEntity());
            FieldHero hero = new FieldHero();
            hero.setFieldHeroMedia(heroMedia);
            news.setFieldHero(hero);
            db.newsDao().insertNews(news);
            // The title read back shows that the second insert replaced the first row instead of
            // being ignored.
            NewsFeed storedNews = db.newsDao().getNewsById("n1").blockingGet();
            assertEquals("Match report", storedNews.getTitle());
            // The hero media holds a video entity, which is the case where the stored news is
            // expected to read as a video.
            assertTrue(storedNews.isaVideo());
            // The full-list feed shares id c1 with the category but reads back its own name, so
            // the two kinds are stored apart and do not overwrite each other.
            assertEquals("All", db.newsDao().getCategoryFullListById("c1").blockingGet().getCategory());
            db.newsDao().deleteNewsById("n1");
            // After the delete the lookup finds no row, and blockingGet then returns null instead
            // of throwing.
            assertNull(db.newsDao().getNewsById("n1").blockingGet());

            Match match = new Match();
            match.setId("m1");
            FixtureListFeed fixtures = new FixtureListFeed();
            fixtures.setContestant_id("team");
            fixtures.setMatches(Collections.singletonList(match));
            db.fixtureDao().insertFixtureList(fixtures);
            // The matches list is stored inside the feed and comes back as a list;
            // getAllFixtureLists yields a single feed here, not a list.
            assertEquals("m1", db.fixtureDao().getAllFixtureLists().blockingGet().getMatches().get(0).getId());

            MatchListFeed byDate = new MatchListFeed();
            byDate.setId("l1");
            byDate.setMatchList_date("2024-01-01");
            byDate.setMatches(Collections.singletonList(match));
            db.matchListDao().insertMatchList(byDate);
            assertEquals("l1", db.matchListDao().getMatchListByDate("2024-01-01").blockingGet().getId());
            // The lookup is by exact date string, so a different date finds no row and yields
            // null.
            assertNull(db.matchListDao().getMatchListByDate("2024-01-02").blockingGet());

            MatchInfo info = new MatchInfo();
            info.setDate("2024-08-10Z");
            info.setTime("15:00:00Z");
            // The same match object already sits inside the fixture and date lists stored above;
            // those rows keep the state from when they were inserted, and only the insert below
            // carries this info and live data.
            match.setMatchInfo(info);
            LiveData live = new LiveData();
            live.setMatchStatus("Playing");
            Player player = new Player();
            player.setMatchName("Smith");
            LineUp lineUp = new LineUp();
            lineUp.setPlayer(Collections.singletonList(player));
            live.setLineUp(Collections.singletonList(lineUp));
            match.setLiveData(live);
            db.matchDao().insertMatch(match);
            Match storedMatch = db.matchDao().getMatchById("m1").blockingGet();
            // The date and time strings each carry a trailing Z, and getLocalDateTime_UTC must
            // combine them into one LocalDateTime; a change to either format would break this
            // check.
            assertEquals(LocalDateTime.of(2024, 8, 10, 15, 0), storedMatch.getMatchInfo().getLocalDateTime_UTC());
            // A status of Playing is expected to map to the present time state once the match is
            // read back.
            assertEquals(MatchStatusBase.TimeState.PRESENT, storedMatch.getLiveData().getTimeState());
            assertEquals("Smith", storedMatch.getLiveData().getLineUp().get(0).getPlayer().get(0).getMatchName());

            PlayersFeed players = new PlayersFeed();
            players.setId("squad");
            players.setPerson(Arrays.asList(new Person(), new Person()));
            db.playersDao().insert(players);
            // Both persons survive the round trip, so the list keeps its two entries even though
            // they are empty objects.
            assertEquals(2, db.playersDao().getById("squad").blockingGet().getPerson().size());

            EventCommentaryFeed commentary = new EventCommentaryFeed();
            commentary.setId("e1");
            Event_Match state = new Event_Match();
            state.setMatchStatus("Played");
            commentary.setEvent_match(state);
            db.eventCommentaryDao().insertEventCommentary(commentary);
            // The Event_Match is nested inside the commentary feed and must come back with its
            // status.
            assertEquals("Played", db.eventCommentaryDao().getEventCommentaryById("e1").blockingGet().getEvent_match().getMatchStatus());

            EventTimelineFeed timeline = new EventTimelineFeed();
            timeline.setId("t1");
            FieldCcContentReference quiz = new FieldCcContentReference();
            quiz.setType("cc_quiz");
            timeline.setFieldCcContentReference(quiz);
            db.eventTimelineFeedDao().insertAll(Collections.singletonList(timeline));
            // loadAll returns every stored timeline row; only one was inserted, so index 0 is that
            // row.
            EventTimelineFeed storedTimeline = db.eventTimelineFeedDao().loadAll().blockingGet().get(0);
            assertEquals("t1", storedTimeline.getId());
            assertEquals("cc_quiz", storedTimeline.getFieldCcContentReference().getType());

            ContentFeed content = new ContentFeed();
            content.setId(7L);
            content.setName("home");
            db.contentFeedDao().insert(content);
            // getAll on the content feed DAO yields one feed, not a list.
            assertEquals("home", db.contentFeedDao().getAll().blockingGet().getName());
            FieldCcContentReference reference = new FieldCcContentReference();
            reference.setTitle("Quiz");
            // The list of fixture ids is stored with the reference and must come back in the same
            // order.
            reference.setFixture_id_List(Arrays.asList("m1", "m2"));
            Sponsor quizSponsor = new Sponsor();
            FieldCcSponsorLevel level = new FieldCcSponsorLevel();
            level.setName("Primary");
            quizSponsor.setFieldCcSponsorLevel(level);
            reference.setFieldCcQuizSponsor(quizSponsor);
            db.contentReferenceDao().insertContentReferences(Collections.singletonList(reference));
            FieldCcContentReference storedReference = db.contentReferenceDao().getAllContentReferences().blockingGet().get(0);
            assertEquals("Quiz", storedReference.getTitle());
            assertEquals(Arrays.asList("m1", "m2"), storedReference.getFixture_id_List());
            // The reference was inserted without an id and reads back with 1, so the key is
            // generated on insert and this is the first row in the table.
            assertEquals(Long.valueOf(1), storedReference.getId());
            assertEquals("Primary", storedReference.getFieldCcQuizSponsor().getFieldCcSponsorLevel().getName());
            // Fields that were never set come back as null, not as empty objects, both inside the
            // quiz sponsor and for the other sponsor field.
            assertNull(storedReference.getFieldCcQuizSponsor().getFieldMainLink());
            assertNull(storedReference.getFieldCcSponsor());

            MerchandiseFeed merchandise = new MerchandiseFeed();
            merchandise.setId("shop");
            merchandise.setName("Store");
            db.merchandiseFeedDao().insert(merchandise);
            assertEquals("Store", db.merchandiseFeedDao().getAll().blockingGet().getName());

            PollEntity poll = new PollEntity();
            poll.setPollid(5L);
            poll.setCid("poll-5");
            db.pollDao().insertPollEntity(poll);
            PollVote vote = new PollVote();
            vote.setPollid(5L);
            vote.setChoice_id(2L);
            vote.setUser_id("u1");
            db.pollDao().insertPollVote(vote);
            // The vote is linked to the poll through the shared poll id 5, and its choice reads
            // back as 2.
            assertEquals(Long.valueOf(2), db.pollDao().getPollVotesByPollId(5L).blockingGet().getChoice_id());
            PollEntityAndVote withVote = db.pollDao().getPollWithVote("u1", 5L).blockingGet();
            assertEquals("poll-5", withVote.getPollEntity().getCid());
            assertEquals(1, withVote.getPollVoteList().size());
            // Only u1 voted on poll 5, so asking for u2's poll and vote returns nothing.
            assertNull(db.pollDao().getPollWithVote("u2", 5L).blockingGet());

            ScorePredictionData score = new ScorePredictionData();
            // The composite key is built from the match id and user id; the lookups below use
            // those two fields separately.
            score.setMatch_id_user_id("m1_u1");
            score.setId("m1");
            score.setUser_id("u1");
            Prediction prediction = new Prediction();
            prediction.setHome(2);
            prediction.setAway(1);
            score.setPrediction(prediction);
            db.scorePredictionDao().insert(score);
            assertEquals(Integer.valueOf(2), db.scorePredictionDao().getByMatchAndUser("m1", "u1").blockingGet().getPrediction().getHome());
            // getByUser returns a list, here holding only this prediction.
            assertEquals(1, db.scorePredictionDao().getByUser("u1").blockingGet().size());

            LineupPredictionData lineup = new LineupPredictionData();
            lineup.setMatch_id_user_id("m1_u1");
            lineup.setId("m1");
            lineup.setUser_id("u1");
            // The lineup Prediction class shares its simple name with the score Prediction
            // imported above, so it is named in full here.
            othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction picks =
                    new othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction();
            picks.setFormation("4-4-2");
            picks.setLineup(Arrays.asList(1L, 9L));
            lineup.setPrediction(picks);
            db.lineupPredictionDao().insert(lineup);
            // The lineup is stored as a list of Long values and must come back equal, in order.
            assertEquals(Arrays.asList(1L, 9L), db.lineupPredictionDao().getByMatchAndUser("m1", "u1").blockingGet().getPrediction().getLineup());
            assertEquals(1, db.lineupPredictionDao().getByUser("u1").blockingGet().size());

            LiveStreamsFeed stream = new LiveStreamsFeed();
            stream.setMediaId(42L);
            Metadata metadata = new Metadata();
            metadata.setEntitlements(Collections.singletonList("season"));
            metadata.setRequiresDrm(true);
            stream.setMetadata(metadata);
            db.liveStreamsDao().insertAll(Collections.singletonList(stream));
            LiveStreamsFeed storedStream = db.liveStreamsDao().getAll().blockingGet().get(0);
            assertEquals(Collections.singletonList("season"), storedStream.getMetadata().getEntitlements());
            // Both the entitlement list and the DRM flag live in the nested metadata and must
            // survive the round trip.
            assertTrue(storedStream.getMetadata().getRequiresDrm());

            SeasonStatsFeed seasonStats = new SeasonStatsFeed();
            seasonStats.setId("s1");
            Competition competition = new Competition();
            competition.setName("League One");
            seasonStats.setCompetition(competition);
            db.seasonStatsDao().insert(seasonStats);
            SeasonStatsFeed storedStats = db.seasonStatsDao().findById("s1").blockingGet();
            assertEquals("League One", storedStats.getCompetition().getName());
            // The contestant was never set, so it reads back as null.
            assertNull(storedStats.getContestant());

            MetaconfigurationFeed meta = new MetaconfigurationFeed();
            meta.setId("config");
            meta.setSeasonStart("2024-07-01");
            db.metaconfigurationFeedDao().insert(meta);
            // selectAll yields one metaconfiguration feed, and its season start string is returned
            // unchanged.
            assertEquals("2024-07-01", db.metaconfigurationFeedDao().selectAll().blockingGet().getSeasonStart());

            StatsFeed stats = new StatsFeed();
            stats.setId("st1");
            // Reuses the match's info and live objects, so the stats feed must give back the same
            // derived time and lineup as the match did.
            stats.setMatchInfo(info);
            stats.setLiveData(live);
            db.statsFeedDao().insert(stats);
            StatsFeed storedStatsFeed = db.statsFeedDao().getById("st1").blockingGet();
            assertEquals(LocalDateTime.of(2024, 8, 10, 15, 0), storedStatsFeed.getMatchInfo().getLocalDateTime_UTC());
            assertEquals("Smith", storedStatsFeed.getLiveData().getLineUp().get(0).getPlayer().get(0).getMatchName());
            db.statsFeedDao().deleteById("st1");
            // After deleteById the same lookup finds no row and returns null.
            assertNull(db.statsFeedDao().getById("st1").blockingGet());
        } finally {
            // Closing in finally releases the database even when an assertion above fails.
            db.close();
        }
    }
}
