/*
 * Declares the app's Room database over the listed feed, poll, user, prediction, streaming and
 * match entities, extending FensaTroDatabase. It exposes abstract DAO accessors that Room's
 * generated subclass implements. getInstance lazily builds one process-wide instance on a database
 * file named "pafc-db", using the application context. With fallbackToDestructiveMigration, a
 * stored schema version that differs from the declared one and has no registered migration makes
 * Room drop and recreate all tables, discarding cached data.
 */
package uk.co.zenvetor.club_database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Ignore;
import androidx.room.Room;

import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase;
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.contentTaxonomyFeed.ContentTaxonomyFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_ticker.EventTickerFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.InspectAuthToken;
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.UserDetails;
import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo;
import othermedia.android.clubcast_lib.fensatro_database.entities.tournaments.CompetitionsFeed;

import app.database2.ContentFeedDao;
import app.database2.ContentReferenceDao;
import app.database2.EventCommentaryDao;
import app.database2.EventTimelineFeedDao;
import app.database2.FixtureListDao;
import app.database2.LineupPredictionDao;
import app.database2.LiveStreamsDao;
import app.database2.MatchDao;
import app.database2.MatchListDao;
import app.database2.MerchandiseFeedDao;
import app.database2.NewsDao;
import app.database2.PlayersDao;
import app.database2.PollDao;
import app.database2.ScorePredictionDao;
import app.database2.SeasonStatsDao;

/**
 * version must rise whenever an entity's schema changes, and with destructive fallback each rise
 * clears every cached table on upgrade. exportSchema = false stops Room writing schema JSON files
 * at build time.
 */
@Database( entities = {NewsCategoryFeed.class, NewsCategoryFullListFeed.class,
        NewsFeed.class, FixtureListFeed.class, CompetitionsFeed.class, LeagueFeed.class, MatchListFeed.class, StatsFeed.class, PlayersFeed.class,
        EventCommentaryFeed.class, EventTimelineFeed.class, MerchandiseFeed.class, PollEntity.class, PollVote.class,
        InspectAuthToken.class, UserDetails.class,
        ContentTaxonomyFeed.class, EventTickerFeed.class,
        ScorePredictionData.class, LineupPredictionData.class, ContentFeed.class, FieldCcContentReference.class,
        LiveStreamsFeed.class, MetaconfigurationFeed.class,
        SeasonStatsFeed.class, StreamingInfo.class, Match.class}, exportSchema = false, version = 51)
public abstract  class ClubDatabase extends FensaTroDatabase {

    // Room's generated subclass supplies each accessor's implementation.
    public abstract NewsDao newsDao();

    public abstract FixtureListDao fixtureDao();

    public abstract MatchListDao matchListDao();

    public abstract PlayersDao playersDao();

    public abstract EventCommentaryDao eventCommentaryDao();

    public abstract EventTimelineFeedDao eventTimelineFeedDao();

    public abstract ContentFeedDao contentFeedDao();

    public abstract MerchandiseFeedDao merchandiseFeedDao();
    public abstract PollDao pollDao();

    public abstract ContentReferenceDao contentReferenceDao();

    public abstract LiveStreamsDao liveStreamsDao();

    public abstract ScorePredictionDao scorePredictionDao();
    public abstract LineupPredictionDao lineupPredictionDao();
    public abstract MatchDao matchDao();

    public  abstract SeasonStatsDao seasonStatsDao();

    // volatile ensures other threads see the fully built database once the reference is assigned.
    // The double-checked locking in getInstance depends on this.
    public static volatile ClubDatabase instance = null;

    @Ignore
    public static ClubDatabase getInstance(Context app) {
        // Once the database exists, the unsynchronized first check lets calls return without
        // locking. The second check inside the lock stops two racing first callers from each
        // building a database.
        if (instance == null) {
            synchronized (ClubDatabase.class) {
                if (instance == null) {
                    // Only the first caller's context is used, and only through
                    // getApplicationContext, so the singleton holds no activity. build() does not
                    // open the file; Room opens it on first DAO use, which must be off the main
                    // thread unless main-thread queries are allowed.
                    instance = Room.databaseBuilder(app.getApplicationContext(), ClubDatabase.class, "pafc-db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
