package uk.co.zenvetor.club_database;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.database.dao.MetaconfigurationFeedDao;
import app.database.dao.MetaconfigurationFeedDaoImpl;
import app.database.dao.StatsFeedDao;
import app.database.dao.StatsFeedDaoImpl;
import app.database2.ContentFeedDao;
import app.database2.ContentFeedDaoImpl;
import app.database2.FixtureListDaoImpl;
import app.database2.MatchListFeedDaoImpl;
import app.database2.PlayersDaoImpl;
import app.database2.EventCommentaryFeedDaoImpl;
import app.database2.NewsDaoImpl;
import app.database2.EventTimelineDaoImpl;
import app.database2.MerchandiseDaoImpl;
import app.database2.PollDaoImpl;
import app.database2.ScorePredictionDaoImpl;
import app.database2.ContentReferenceDaoImpl;
import app.database2.LineupPredictionDaoImpl;
import app.database2.SeasonStatsFeedDaoImpl;
import app.database2.MatchDaoImpl;
import app.database2.LiveStreamsDaoImpl;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class ClubDatabase_Impl extends ClubDatabase {
  public volatile MetaconfigurationFeedDaoImpl metaconfigurationFeedDao;

  public volatile StatsFeedDaoImpl statsFeedDao;

  public volatile FixtureListDaoImpl fixtureListDao;

  public volatile MatchListFeedDaoImpl matchListFeedDao;

  public volatile PlayersDaoImpl accountDao;

  public volatile EventCommentaryFeedDaoImpl clubDao;

  public volatile NewsDaoImpl newsDao;

  public volatile EventTimelineDaoImpl eventTimelineDao;

  public volatile MerchandiseDaoImpl merchandiseDao;

  public volatile PollDaoImpl pollDao;

  public volatile ScorePredictionDaoImpl scorePredictionDao;

  public volatile ContentFeedDaoImpl contentFeedDao;

  public volatile ContentReferenceDaoImpl contentReferenceDao;

  public volatile LineupPredictionDaoImpl lineupPredictionDao;

  public volatile SeasonStatsFeedDaoImpl seasonStatsFeedDao;

  public volatile MatchDaoImpl matchDao;

  public volatile LiveStreamsDaoImpl liveStreamsDao;

  // Accessors exposing the inherited callback list and database field.
  public static List getCallbacks(ClubDatabase_Impl impl) {
    // All nine accessors return the same inherited list itself, so a change made through any of
    // them changes the callbacks the database runs.
    return impl.mCallbacks;
  }

  public static List readCallbacks(ClubDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List fetchCallbacks(ClubDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksOf(ClubDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksFrom(ClubDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List listCallbacks(ClubDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List obtainCallbacks(ClubDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List peekCallbacks(ClubDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksList(ClubDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(ClubDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
    // This replaces the handle the base class uses, with no null check.
    impl.mDatabase = mDatabase;
  }

  @Override
  public final MetaconfigurationFeedDao getMetaconfigurationFeedDao() {
    // Double-checked lazy creation. The volatile field lets this unlocked read see only a fully
    // built DAO, and the re-check under the lock stops two threads from each creating one. The
    // other getters follow the same pattern.
    if (this.metaconfigurationFeedDao != null)
      return this.metaconfigurationFeedDao; 
    synchronized (this) {
      if (this.metaconfigurationFeedDao == null)
        this.metaconfigurationFeedDao = new MetaconfigurationFeedDaoImpl(this); 
      return this.metaconfigurationFeedDao;
    } 
  }

  @Override
  public final StatsFeedDao getStatsFeedDao() {
    if (this.statsFeedDao != null)
      return this.statsFeedDao; 
    synchronized (this) {
      if (this.statsFeedDao == null)
        this.statsFeedDao = new StatsFeedDaoImpl(this); 
      return this.statsFeedDao;
    } 
  }

  @Override
  public final ContentFeedDao getContentFeedDao() {
    if (this.contentFeedDao != null)
      return this.contentFeedDao; 
    synchronized (this) {
      if (this.contentFeedDao == null)
        this.contentFeedDao = new ContentFeedDaoImpl(this); 
      return this.contentFeedDao;
    } 
  }

  @Override
  public final void clearAllTables() {
    // Room throws here when called on the main thread, because clearing and vacuuming block on
    // disk work.
    super.assertNotMainThread();
    SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
    try {
      // Every delete shares one transaction, so either all tables are emptied or, if any statement
      // throws, none are.
      super.beginTransaction();
      supportSQLiteDatabase.execSQL("DELETE FROM `NewsCategoryFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `NewsCategoryFullListFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `NewsFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `FixtureListFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `CompetitionsFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `LeagueFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `MatchListFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `StatsFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `PlayersFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `EventCommentaryFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `EventTimelineFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `MerchandiseFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `PollEntity`");
      supportSQLiteDatabase.execSQL("DELETE FROM `PollVote`");
      supportSQLiteDatabase.execSQL("DELETE FROM `InspectAuthToken`");
      supportSQLiteDatabase.execSQL("DELETE FROM `UserDetails`");
      supportSQLiteDatabase.execSQL("DELETE FROM `ContentTaxonomyFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `EventTickerFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `ScorePredictionData`");
      supportSQLiteDatabase.execSQL("DELETE FROM `LineupPredictionData`");
      supportSQLiteDatabase.execSQL("DELETE FROM `ContentFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `FieldCcContentReference`");
      supportSQLiteDatabase.execSQL("DELETE FROM `LiveStreamsFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `MetaconfigurationFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `SeasonStatsFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `StreamingInfo`");
      supportSQLiteDatabase.execSQL("DELETE FROM `Match`");
      // Without this mark, endTransaction in the finally block rolls back every delete above.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint copies the logged deletions back
      // into the main database file, so the rows do not stay behind in the write-ahead log.
      supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to VACUUM inside a transaction, so this is skipped while an outer
      // transaction still holds the connection. The rows are still deleted; only the freed space
      // is not reclaimed.
      if (!supportSQLiteDatabase.inTransaction())
        supportSQLiteDatabase.execSQL("VACUUM"); 
    } 
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no view or shadow table is mapped onto the tables below.
    HashMap<String, String> hashMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> hashMap1 = new HashMap<String, Set<String>>(0);
    // This name list must match the tables emptied in clearAllTables. A table left out here would
    // change without notifying any observer.
    return new InvalidationTracker(this, hashMap, hashMap1, new String[] { "NewsCategoryFeed", "NewsCategoryFullListFeed", "NewsFeed", "FixtureListFeed", "CompetitionsFeed", "LeagueFeed", "MatchListFeed", "StatsFeed", "PlayersFeed", "EventCommentaryFeed", "EventTimelineFeed", "MerchandiseFeed", "PollEntity", "PollVote", "InspectAuthToken", "UserDetails", "ContentTaxonomyFeed", "EventTickerFeed", "ScorePredictionData", "LineupPredictionData", "ContentFeed", "FieldCcContentReference", "LiveStreamsFeed", "MetaconfigurationFeed", "SeasonStatsFeed", "StreamingInfo", "Match" });
  }

}
