/*
 * Implements the abstract ClubDatabase on the Room library: it declares a 27-table SQLite schema,
 * checks an opened file against that schema, empties every table on request and hands out one
 * data-access object per kind, each built on first use with this database as its constructor
 * argument. Room's open helper drives the schema side through the delegate built in
 * createOpenHelper: createAllTables and onCreate for a new file, dropAllTables for a destructive
 * rebuild, onValidateSchema after a migration, and finally onOpen, which stores the handle in the
 * inherited mDatabase and starts change tracking. The table list appears in clearAllTables,
 * createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema in the same
 * order, and a table added or renamed must change in all five places. The DAO getters share this
 * object's monitor for lazy creation.
 */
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
import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import app.database.dao.BaseFeedDao;
import app.database2.SeasonStatsDao;
import app.database2.LiveStreamsDao;
import app.database2.PlayersDao;
import app.database2.MatchDao;
import app.database2.EventCommentaryDao;
import app.database2.MatchListDao;
import app.database2.PollDao;
import app.database2.PollVoteDao;
import app.database2.PollDao2;
import app.database2.EventTimelineFeedDao;
import app.database2.MerchandiseFeedDao;
import app.database2.ContentReferenceDao;
import app.database2.FixtureListDao;
import app.database2.NewsDao;
import app.database2.ScorePredictionDao;
import app.database2.LineupPredictionDao;
import app.database2.BaseDao;
import app.database2.ReservedDao;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Holds one lazily built DAO per volatile field and inherits mCallbacks and mDatabase from the
 * Room base class. The delegate in createOpenHelper reads mCallbacks and writes mDatabase, and the
 * static accessors below reach the same two fields from outside an instance. Every getter that
 * builds a DAO locks on this object, so all of them share a single monitor.
 */
public final class ClubDatabase_Impl extends ClubDatabase {
  /**
   * Filled once by metaconfigurationFeedDao() and returned on every later call. The field is
   * volatile because the getter first reads it without the lock, and volatile makes a thread that
   * sees a non-null value also see the object fully constructed. The field is public, and the
   * getter only builds when it finds null, so a value stored here from outside is what the getter
   * returns from then on.
   */
  public volatile MetaconfigurationFeedDaoImpl metaconfigurationFeedDao;

  /**
   * Cached StatsFeedDaoImpl returned by statsFeedDao(); it stays null until that getter's first
   * call.
   */
  public volatile StatsFeedDaoImpl statsFeedDao;

  /**
   * Cached FixtureListDaoImpl. It is filled by fixtureDao(), whose name differs from the field's,
   * so look there rather than for a getter named after the field.
   */
  public volatile FixtureListDaoImpl fixtureListDao;

  /**
   * Cached MatchListFeedDaoImpl, filled and returned by matchListDao() under the MatchListDao
   * interface type.
   */
  public volatile MatchListFeedDaoImpl matchListFeedDao;

  /**
   * Holds the PlayersDaoImpl that playersDao() builds on its first call and returns afterwards; no
   * other method in this class reads or writes it.
   */
  public volatile PlayersDaoImpl accountDao;

  /**
   * Holds the EventCommentaryFeedDaoImpl built and returned by eventCommentaryDao(); that getter
   * is the only code here that touches it.
   */
  public volatile EventCommentaryFeedDaoImpl clubDao;

  /**
   * Cached NewsDaoImpl. The field and its getter newsDao() share one name, which Java allows
   * because fields and methods live in separate namespaces, so the bare name inside the getter
   * refers to this field.
   */
  public volatile NewsDaoImpl newsDao;

  /**
   * Cached EventTimelineDaoImpl, filled by eventTimelineFeedDao().
   */
  public volatile EventTimelineDaoImpl eventTimelineDao;

  /**
   * Cached MerchandiseDaoImpl, filled by merchandiseFeedDao().
   */
  public volatile MerchandiseDaoImpl merchandiseDao;

  /**
   * Cached PollDaoImpl, filled by pollDao(). The other poll-related interfaces listed in
   * getRequiredTypeConverters, PollDao2 and PollVoteDao, have no field or getter in this class.
   */
  public volatile PollDaoImpl pollDao;

  /**
   * Cached ScorePredictionDaoImpl, filled by scorePredictionDao().
   */
  public volatile ScorePredictionDaoImpl scorePredictionDao;

  /**
   * Cached ContentFeedDaoImpl, filled by contentFeedDao().
   */
  public volatile ContentFeedDaoImpl contentFeedDao;

  /**
   * Cached ContentReferenceDaoImpl, filled by contentReferenceDao().
   */
  public volatile ContentReferenceDaoImpl contentReferenceDao;

  /**
   * Cached LineupPredictionDaoImpl, filled by lineupPredictionDao().
   */
  public volatile LineupPredictionDaoImpl lineupPredictionDao;

  /**
   * Cached SeasonStatsFeedDaoImpl, filled by seasonStatsDao(), whose name drops the word Feed that
   * the field keeps.
   */
  public volatile SeasonStatsFeedDaoImpl seasonStatsFeedDao;

  /**
   * Cached MatchDaoImpl, filled by matchDao().
   */
  public volatile MatchDaoImpl matchDao;

  /**
   * Cached LiveStreamsDaoImpl, filled by liveStreamsDao(). None of these seventeen fields is ever
   * set back to null in this class, so once built, a DAO lives as long as this database object.
   */
  public volatile LiveStreamsDaoImpl liveStreamsDao;

  // Accessors exposing the inherited callback list and database field.
  public static List getCallbacks(ClubDatabase_Impl impl) {
    // Returns the inherited list itself rather than a copy. A caller therefore sees later
    // additions, and anything it changes in the list is what the delegate's onCreate, onOpen and
    // dropAllTables loops iterate. The result can be null; those loops check for that before
    // iterating, and callers of this accessor should do the same.
    return impl.mCallbacks;
  }

  /**
   * Performs the same field read as getCallbacks. Each of these nine static accessors returns the
   * identical list object, so they can be used interchangeably.
   */
  public static List readCallbacks(ClubDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Returns the same inherited list as the accessors above; no defensive copy is made, so the
   * caller shares it with the delegate.
   */
  public static List fetchCallbacks(ClubDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Another read of mCallbacks. A null result means no list is present, and callers must test for
   * it as the delegate loops do.
   */
  public static List callbacksOf(ClubDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Reads mCallbacks of the given instance. Passing a null instance throws a NullPointerException
   * at the field access.
   */
  public static List callbacksFrom(ClubDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Returns mCallbacks unchanged. The list's element order is the order in which the delegate
   * loops call each callback.
   */
  public static List listCallbacks(ClubDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Reads the same shared field. A callback added to the list after the database has opened is not
   * called back for that open, because the onOpen loop has already run.
   */
  public static List obtainCallbacks(ClubDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Another direct, unlocked read of mCallbacks; the list is handed out in place.
   */
  public static List peekCallbacks(ClubDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * The last of the nine identical readers of mCallbacks.
   */
  public static List callbacksList(ClubDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Replaces the inherited mDatabase handle of the given instance. The delegate's onOpen assigns
   * the same field each time the open helper opens the file, so a handle stored here lasts only
   * until the next open.
   */
  public static void setDatabase(ClubDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
    impl.mDatabase = mDatabase;
  }

  /**
   * Returns one MetaconfigurationFeedDaoImpl per database object by double-checked locking. A
   * non-null field is returned without taking the lock; otherwise the thread locks this object,
   * checks again and builds only if the field is still null. Example: threads A and B both find
   * the field null; A gets the lock, builds the DAO, stores it and returns it; B then enters, sees
   * the field set at the inner check and returns A's instance, so only one DAO is built.
   */
  @Override
  public final MetaconfigurationFeedDao metaconfigurationFeedDao() {
    if (this.metaconfigurationFeedDao != null)
      return this.metaconfigurationFeedDao; 
    // Locks on the database object itself, the same monitor every other DAO getter here uses, so a
    // thread building one DAO briefly blocks threads building another.
    synchronized (this) {
      // This second check runs under the lock. Without it, a thread that lost the race for the
      // monitor would build a second instance and store it over the first.
      if (this.metaconfigurationFeedDao == null)
        this.metaconfigurationFeedDao = new MetaconfigurationFeedDaoImpl(this); 
      return this.metaconfigurationFeedDao;
    } 
  }

  /**
   * Uses the same double-checked pattern as metaconfigurationFeedDao(), caching a StatsFeedDaoImpl
   * in statsFeedDao and returning it as the StatsFeedDao interface.
   */
  @Override
  public final StatsFeedDao statsFeedDao() {
    if (this.statsFeedDao != null)
      return this.statsFeedDao; 
    synchronized (this) {
      if (this.statsFeedDao == null)
        this.statsFeedDao = new StatsFeedDaoImpl(this); 
      return this.statsFeedDao;
    } 
  }

  /**
   * Uses the same double-checked pattern, caching in contentFeedDao a ContentFeedDaoImpl that
   * receives this database as its constructor argument.
   */
  @Override
  public final ContentFeedDao contentFeedDao() {
    if (this.contentFeedDao != null)
      return this.contentFeedDao; 
    synchronized (this) {
      if (this.contentFeedDao == null)
        this.contentFeedDao = new ContentFeedDaoImpl(this); 
      return this.contentFeedDao;
    } 
  }

  /**
   * Empties all 27 tables in one transaction, then compacts the file. The rows are deleted inside
   * the transaction, while the checkpoint and VACUUM follow in the finally block once the
   * transaction has ended, since neither belongs inside one. The tables keep their layout, unlike
   * dropAllTables, which removes the tables themselves. The room_master_table row is not touched,
   * so the identity check on the next open still passes.
   */
  @Override
  public final void clearAllTables() {
    // Room's guard against the main thread: it throws an IllegalStateException there unless the
    // builder allowed main-thread queries, because the deletes and the VACUUM below can take long
    // enough to stall the interface.
    super.assertNotMainThread();
    // The handle is taken before the try. If opening throws, the finally block, which ends a
    // transaction and checkpoints, is never entered with no transaction begun.
    SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
    try {
      // Begins the transaction through the Room database rather than the raw handle, so Room's own
      // transaction handling applies and the 27 deletes commit together or not at all. If this
      // method runs inside a caller's transaction, the two nest and nothing is committed until the
      // outer one ends.
      super.beginTransaction();
      // Each DELETE has no WHERE clause, so every row goes. No table declares a foreign key, as
      // the empty key sets in onValidateSchema show, so the order of the deletes has no constraint
      // to satisfy.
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
      // PollVote keys its rows with AUTOINCREMENT, and SQLite keeps the highest id ever used in
      // sqlite_sequence, which a DELETE does not reset. Example: after votes 1 to 12 are cleared,
      // the next inserted vote gets auto_generate_id 13, not 1.
      supportSQLiteDatabase.execSQL("DELETE FROM `PollVote`");
      // InspectAuthToken and UserDetails are cleared in the same transaction as the feed tables;
      // this method keeps no table's rows.
      supportSQLiteDatabase.execSQL("DELETE FROM `InspectAuthToken`");
      supportSQLiteDatabase.execSQL("DELETE FROM `UserDetails`");
      supportSQLiteDatabase.execSQL("DELETE FROM `ContentTaxonomyFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `EventTickerFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `ScorePredictionData`");
      supportSQLiteDatabase.execSQL("DELETE FROM `LineupPredictionData`");
      supportSQLiteDatabase.execSQL("DELETE FROM `ContentFeed`");
      // FieldCcContentReference also uses AUTOINCREMENT on id, so its numbering likewise resumes
      // past the highest id used before the clear.
      supportSQLiteDatabase.execSQL("DELETE FROM `FieldCcContentReference`");
      supportSQLiteDatabase.execSQL("DELETE FROM `LiveStreamsFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `MetaconfigurationFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `SeasonStatsFeed`");
      supportSQLiteDatabase.execSQL("DELETE FROM `StreamingInfo`");
      // MATCH is also an SQLite keyword, and the backticks around Match in every statement of this
      // class make it read as a table name.
      supportSQLiteDatabase.execSQL("DELETE FROM `Match`");
      // The transaction is marked successful only after the last DELETE. If any statement throws,
      // this line is skipped and endTransaction rolls back, leaving every table as it was.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction Room began, committing or rolling back. Room refreshes its
      // change tracking once the outermost transaction ends, so observers of the cleared tables
      // learn of the change.
      super.endTransaction();
      supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while one is still open, as
      // when this method was called within a caller's transaction. Otherwise it rebuilds the file
      // and returns freed pages to the file system. Because it sits in the finally block, it also
      // runs after a clear that failed and was rolled back.
      if (!supportSQLiteDatabase.inTransaction())
        supportSQLiteDatabase.execSQL("VACUUM"); 
    } 
  }

  /**
   * Builds the tracker that tells Room observers which tables changed. It records changes only for
   * the tables named here, so queries reading a table left out of the array would never be
   * refreshed.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // The shadow-table map is empty, so each listed name is tracked only as itself and no table
    // reports its changes under another table's name.
    HashMap<String, String> hashMap = new HashMap<String, String>(0);
    // The view map is empty: the schema declares no database views, so no view name needs to
    // expand into the tables beneath it.
    HashMap<String, Set<String>> hashMap1 = new HashMap<String, Set<String>>(0);
    // These 27 names must be spelled as in createAllTables; they are the only tables the tracker
    // watches.
    return new InvalidationTracker(this, hashMap, hashMap1, new String[] { "NewsCategoryFeed", "NewsCategoryFullListFeed", "NewsFeed", "FixtureListFeed", "CompetitionsFeed", "LeagueFeed", "MatchListFeed", "StatsFeed", "PlayersFeed", "EventCommentaryFeed", "EventTimelineFeed", "MerchandiseFeed", "PollEntity", "PollVote", "InspectAuthToken", "UserDetails", "ContentTaxonomyFeed", "EventTickerFeed", "ScorePredictionData", "LineupPredictionData", "ContentFeed", "FieldCcContentReference", "LiveStreamsFeed", "MetaconfigurationFeed", "SeasonStatsFeed", "StreamingInfo", "Match" });
  }

  /**
   * Builds the open helper Room uses for the file. It wraps the schema delegate in a
   * RoomOpenHelper together with the identity hash, puts that callback and the file name into a
   * configuration, and lets the builder's factory create the helper. On each open, RoomOpenHelper
   * compares the hash stored in room_master_table with the hash passed here and throws when they
   * differ at the same version.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 51, one table per entity of the @Database list. With no migration registered,
    // an older file is dropped and rebuilt when the builder allows destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(51) {
      // Runs on a brand-new file and again after dropAllTables during a destructive rebuild. IF
      // NOT EXISTS makes each statement pass over a table that already exists and leaves it
      // untouched, even if its layout differs. Columns without NOT NULL accept null. Each
      // statement must agree column for column with the map for the same table in
      // onValidateSchema, or a file shaped by it fails validation.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // NewsCategoryFeed and NewsCategoryFullListFeed, next, have the same five columns, each
        // keyed by a non-null text id. They are separate tables, so a row written to one never
        // appears in the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsCategoryFeed` (`id` TEXT NOT NULL, `category` TEXT, `weight` INTEGER, `style` TEXT, `items` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsCategoryFullListFeed` (`id` TEXT NOT NULL, `category` TEXT, `weight` INTEGER, `style` TEXT, `items` TEXT, PRIMARY KEY(`id`))");
        // NewsFeed keys rows by a text id while also holding an integer nid and a uuid. Only id is
        // unique, so two rows may share a nid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsFeed` (`id` TEXT NOT NULL, `nid` INTEGER, `uuid` TEXT, `type` TEXT, `title` TEXT, `created` INTEGER, `changed` INTEGER, `path` TEXT, `fieldCategory` TEXT, `fieldHero` TEXT, `fieldImage` TEXT, `fieldContent` TEXT, `fieldTags` TEXT, `extra` TEXT, PRIMARY KEY(`id`))");
        // FixtureListFeed is keyed by contestant_id rather than id, so it holds at most one row
        // per contestant_id value. A second insert with the same value conflicts with the primary
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FixtureListFeed` (`contestant_id` TEXT NOT NULL, `current` TEXT, `currentExternalId` TEXT, `currentLegacyId` TEXT, `matches` TEXT, PRIMARY KEY(`contestant_id`))");
        // CompetitionsFeed, like InspectAuthToken, UserDetails, ContentTaxonomyFeed and
        // StreamingInfo below, has a single id column and nothing else.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CompetitionsFeed` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // LeagueFeed holds 99 columns, grouped by prefixes such as competition_,
        // tournamentCalendar_ and tournamentCalendar_fieldCcTournamentIcon_, with one column per
        // leaf value. A column renamed or retyped here must change in the matching validator entry
        // too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LeagueFeed` (`id` TEXT NOT NULL, `stage` TEXT, `lastUpdated` TEXT, `competition_id` TEXT, `competition_opId` TEXT, `competition_name` TEXT, `competition_competitionCode` TEXT, `competition_competitionFormat` TEXT, `competition_externalId` TEXT, `competition_country` TEXT, `tournamentCalendar_id` TEXT, `tournamentCalendar_includesVenues` TEXT, `tournamentCalendar_ocId` TEXT, `tournamentCalendar_name` TEXT, `tournamentCalendar_startDate` TEXT, `tournamentCalendar_endDate` TEXT, `tournamentCalendar_active` TEXT, `tournamentCalendar_lastUpdated` TEXT, `tournamentCalendar_includesStandings` TEXT, `tournamentCalendar_weight` INTEGER, `tournamentCalendar_tid` TEXT, `tournamentCalendar_externalId` TEXT, `tournamentCalendar_fieldCcCompetitionReference_changed` INTEGER, `tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCode` TEXT, `tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCountry` TEXT, `tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionFormat` TEXT, `tournamentCalendar_fieldCcCompetitionReference_fieldCcExternalId` TEXT, `tournamentCalendar_fieldCcCompetitionReference_fieldCcLegacyId` TEXT, `tournamentCalendar_fieldCcCompetitionReference_field_coverage` TEXT, `tournamentCalendar_fieldCcCompetitionReference_name` TEXT, `tournamentCalendar_fieldCcCompetitionReference_status` INTEGER, `tournamentCalendar_fieldCcCompetitionReference_tid` INTEGER, `tournamentCalendar_fieldCcCompetitionReference_uuid` TEXT, `tournamentCalendar_fieldCcCompetitionReference_vid` TEXT, `tournamentCalendar_fieldCcCompetitionReference_weight` INTEGER, `tournamentCalendar_fieldCcCompetitionReference_path_alias` TEXT, `tournamentCalendar_fieldCcTournamentIcon_alt` TEXT, `tournamentCalendar_fieldCcTournamentIcon_changed` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_created` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_fid` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_filemime` TEXT, `tournamentCalendar_fieldCcTournamentIcon_filename` TEXT, `tournamentCalendar_fieldCcTournamentIcon_filesize` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_height` TEXT, `tournamentCalendar_fieldCcTournamentIcon_sizes` TEXT, `tournamentCalendar_fieldCcTournamentIcon_status` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_title` TEXT, `tournamentCalendar_fieldCcTournamentIcon_uri` TEXT, `tournamentCalendar_fieldCcTournamentIcon_uriCc1280x720` TEXT, `tournamentCalendar_fieldCcTournamentIcon_uriCc640x360` TEXT, `tournamentCalendar_fieldCcTournamentIcon_uriCc960x540` TEXT, `tournamentCalendar_fieldCcTournamentIcon_uuid` TEXT, `tournamentCalendar_fieldCcTournamentIcon_width` TEXT, `tournamentCalendar_fieldCcTournamentIcon_focalPoint_x` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_focalPoint_y` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_alt` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_changed` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_created` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_fid` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_filemime` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_filename` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_filesize` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_height` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_sizes` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_status` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_title` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_uri` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_uriCc1280x720` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_uriCc640x360` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_uriCc960x540` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_uuid` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_width` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_focalPoint_x` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_focalPoint_y` INTEGER, `tournamentCalendar_icon_uri1x` TEXT, `tournamentCalendar_icon_uri2x` TEXT, `tournamentCalendar_icon_uri3x` TEXT, `tournamentCalendar_icon_uri1x_dark` TEXT, `tournamentCalendar_icon_uri2x_dark` TEXT, `tournamentCalendar_icon_uri3x_dark` TEXT, `tournamentCalendar_icon_uri1xShield` TEXT, `tournamentCalendar_icon_uri1xShieldDark` TEXT, `tournamentCalendar_icon_uri2xShield` TEXT, `tournamentCalendar_icon_uri2xShieldDark` TEXT, `tournamentCalendar_icon_uri3xShield` TEXT, `tournamentCalendar_icon_uri3xShieldDark` TEXT, `tournamentCalendar_icon_uri1xWide` TEXT, `tournamentCalendar_icon_uri1xWideDark` TEXT, `tournamentCalendar_icon_uri2xWide` TEXT, `tournamentCalendar_icon_uri2xWideDark` TEXT, `tournamentCalendar_icon_uri3xWide` TEXT, `tournamentCalendar_icon_uri3xWideDark` TEXT, `tournamentCalendar_competition_id` TEXT, `tournamentCalendar_competition_opId` TEXT, `tournamentCalendar_competition_name` TEXT, `tournamentCalendar_competition_competitionCode` TEXT, `tournamentCalendar_competition_competitionFormat` TEXT, `tournamentCalendar_competition_externalId` TEXT, `tournamentCalendar_competition_country` TEXT, PRIMARY KEY(`id`))");
        // MatchListFeed declares matchList_date before its key id. Column order in the CREATE does
        // not matter to validation, which compares columns by name through a map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MatchListFeed` (`matchList_date` TEXT, `id` TEXT NOT NULL, `matches` TEXT, PRIMARY KEY(`id`))");
        // StatsFeed has two text columns, matchInfo and liveData, keyed by id. The Match table at
        // the end has the same two plus fensatroContestantId, so the two are told apart only by
        // table name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StatsFeed` (`id` TEXT NOT NULL, `matchInfo` TEXT, `liveData` TEXT, PRIMARY KEY(`id`))");
        // PlayersFeed stores each row's content in a single text column, person.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayersFeed` (`id` TEXT NOT NULL, `person` TEXT, PRIMARY KEY(`id`))");
        // EventCommentaryFeed keeps its two event_match_ columns beside events in the same row,
        // keyed by id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventCommentaryFeed` (`id` TEXT NOT NULL, `events` TEXT, `event_match_matchStatus` TEXT, `event_match_isLive` INTEGER, PRIMARY KEY(`id`))");
        // EventTimelineFeed holds its content reference as a text column in the same row. The
        // FieldCcContentReference table below is separate and not linked to it by any key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventTimelineFeed` (`id` TEXT NOT NULL, `fieldCcPublishDate` INTEGER, `fieldCcContentReference` TEXT, PRIMARY KEY(`id`))");
        // MerchandiseFeed has every ContentFeed column name plus promotion and merchandise, but
        // its id is TEXT where ContentFeed's is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MerchandiseFeed` (`id` TEXT NOT NULL, `promotion` TEXT, `merchandise` TEXT, `changed` INTEGER, `created` INTEGER, `fieldCcFeedItems` TEXT, `fieldCcMachineName` TEXT, `langcode` TEXT, `name` TEXT, `status` INTEGER, `type` TEXT, `userId` TEXT, `uuid` TEXT, PRIMARY KEY(`id`))");
        // PollEntity's key is pollid, INTEGER NOT NULL, declared near the end. cid and uid carry
        // no constraint, so several polls may share them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PollEntity` (`cid` TEXT, `pollData_changed` INTEGER, `pollData_created` INTEGER, `pollData_defaultLangcode` INTEGER, `pollData_fieldAppearInNewsFeeds` INTEGER, `pollData_fieldCcPollsExpireTime` INTEGER, `pollData_fieldCcPollsChoices` TEXT, `pollData_pollCCResults` TEXT, `pollData_pollResults` TEXT, `pollData_fieldCcStatus` TEXT, `pollData_fieldDisplayTitle` TEXT, `pollData_fieldNewsDate` INTEGER, `pollData_fixture_id_List` TEXT, `pollData_langcode` TEXT, `pollData_nid` INTEGER, `pollData_path_alias` TEXT, `pollData_promote` INTEGER, `pollData_status` INTEGER, `pollData_sticky` INTEGER, `pollData_title` TEXT, `pollData_type` TEXT, `pollData_uuid` TEXT, `pollData_vid` INTEGER, `error` TEXT, `lastDataFetch` INTEGER, `pollResults` TEXT, `pollid` INTEGER NOT NULL, `uid` TEXT, PRIMARY KEY(`pollid`))");
        // auto_generate_id is an INTEGER PRIMARY KEY, so it aliases SQLite's rowid. An insert that
        // gives it null gets the next id, and AUTOINCREMENT keeps ids from being reused after
        // deletes. No constraint stops two rows with the same pollid and user_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PollVote` (`pollid` INTEGER, `choice_id` INTEGER, `user_id` TEXT, `auto_generate_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // InspectAuthToken holds only its id key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InspectAuthToken` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // UserDetails holds only its id key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserDetails` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContentTaxonomyFeed` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // EventTickerFeed is keyed by an INTEGER id, unlike most tables here, whose id is TEXT. As
        // a single INTEGER primary key it aliases the rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventTickerFeed` (`id` INTEGER NOT NULL, `uuid` TEXT, `status` INTEGER, `type` TEXT, `created` INTEGER, `langcode` TEXT, `defaultLangcode` INTEGER, `fieldTicker` TEXT, `fieldThemeColour` TEXT, PRIMARY KEY(`id`))");
        // ScorePredictionData is keyed by match_id_user_id, not by id, which stays a nullable
        // plain column. The table holds one row per key value, so a second prediction under the
        // same key conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScorePredictionData` (`id` TEXT, `cid` TEXT, `uid` TEXT, `prediction_home` INTEGER, `prediction_away` INTEGER, `prediction_winner` TEXT, `user_id` TEXT, `outcome_away` INTEGER, `outcome_home` INTEGER, `outcome_winner` TEXT, `match_id_user_id` TEXT NOT NULL, PRIMARY KEY(`match_id_user_id`))");
        // LineupPredictionData uses the same match_id_user_id key as ScorePredictionData, with
        // text columns for prediction and outcome.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LineupPredictionData` (`match_id_user_id` TEXT NOT NULL, `user_id` TEXT, `id` TEXT, `cid` TEXT, `uid` TEXT, `prediction_lineup` TEXT, `prediction_formation` TEXT, `outcome_lineup` TEXT, `outcome_formation` TEXT, PRIMARY KEY(`match_id_user_id`))");
        // ContentFeed's INTEGER id with PRIMARY KEY(id) also aliases the rowid. Without
        // AUTOINCREMENT, a deleted top id can be handed out again to a row inserted without an id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContentFeed` (`id` INTEGER NOT NULL, `changed` INTEGER, `created` INTEGER, `fieldCcFeedItems` TEXT, `fieldCcMachineName` TEXT, `langcode` TEXT, `name` TEXT, `status` INTEGER, `type` TEXT, `userId` TEXT, `uuid` TEXT, PRIMARY KEY(`id`))");
        // FieldCcContentReference declares its key inline as INTEGER PRIMARY KEY AUTOINCREMENT
        // without NOT NULL, so it has no trailing PRIMARY KEY clause. As with PollVote, SQLite
        // supplies the id when null is given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FieldCcContentReference` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `nid` INTEGER, `uuid` TEXT, `vid` INTEGER, `type` TEXT, `created` INTEGER, `changed` INTEGER, `status` INTEGER, `title` TEXT, `path_alias` TEXT, `fieldDisplayTitle` TEXT, `fieldSummary` TEXT, `fieldPromoteOnApp` INTEGER, `fixture_id_List` TEXT, `fieldNewsDate` INTEGER, `fieldShowSocialShareBlock` INTEGER, `fieldShowRelatedNews` INTEGER, `fieldShowRelatedCisu` INTEGER, `fieldCcStatus` TEXT, `promote` INTEGER, `sticky` INTEGER, `pollResults` TEXT, `fieldCcPollsChoices` TEXT, `fieldCcPollsExpireTime` INTEGER, `fieldTags` TEXT, `fieldCcCtaHeading` TEXT, `fieldCcCtaSummary` TEXT, `fieldCcSubmissionTitle` TEXT, `fieldCcSubmissionSubtext` TEXT, `fieldCcSubmissionCta` TEXT, `fieldCcQuizHero_id` INTEGER, `fieldCcQuizHero_uuid` TEXT, `fieldCcQuizHero_created` INTEGER, `fieldCcQuizHero_defaultLangcode` INTEGER, `fieldCcQuestions` TEXT, `field_cc_sponsor_fieldCcSponsorMedia` TEXT, `field_cc_sponsor_fieldMainLink_uri` TEXT, `field_cc_sponsor_fieldMainLink_title` TEXT, `field_cc_sponsor_fieldCcSponsorLevel_name` TEXT, `field_cc_quiz_sponsor_fieldCcSponsorMedia` TEXT, `field_cc_quiz_sponsor_fieldMainLink_uri` TEXT, `field_cc_quiz_sponsor_fieldMainLink_title` TEXT, `field_cc_quiz_sponsor_fieldCcSponsorLevel_name` TEXT, `fieldCcQuizThumbnail__fieldMediaImage` TEXT)");
        // LiveStreamsFeed is keyed by mediaId, an INTEGER NOT NULL declared second, with the
        // metadata_ columns beside it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiveStreamsFeed` (`isLive` INTEGER, `mediaId` INTEGER NOT NULL, `metadata_entryId` TEXT, `metadata_broadcastName` TEXT, `metadata_broadcastMeta` INTEGER, `metadata_broadcastType` TEXT, `metadata_entitlements` TEXT, `metadata_name` TEXT, `metadata_description` TEXT, `metadata_thumbnailUrl` TEXT, `metadata_requiresDrm` INTEGER, PRIMARY KEY(`mediaId`))");
        // MetaconfigurationFeed is keyed by a text id placed fourth among twelve columns;
        // primaryTeam is its only INTEGER column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MetaconfigurationFeed` (`appConfiguration` TEXT, `crest_version` TEXT, `default_identity_provider` TEXT, `id` TEXT NOT NULL, `identity_providers` TEXT, `ourTeams` TEXT, `primaryTeam` INTEGER, `seasonAdvanceDays` TEXT, `seasonStart` TEXT, `sponsors` TEXT, `streamamg_roleBasedEntitlements` TEXT, `tournamentCalendars` TEXT, PRIMARY KEY(`id`))");
        // SeasonStatsFeed is the widest table at 119 columns. It repeats LeagueFeed's competition_
        // and tournamentCalendar_ columns, has player where LeagueFeed has stage, and adds a
        // contestant__ group whose prefix has a double underscore; that spelling must be kept in
        // the validator.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SeasonStatsFeed` (`id` TEXT NOT NULL, `lastUpdated` TEXT, `player` TEXT, `competition_id` TEXT, `competition_opId` TEXT, `competition_name` TEXT, `competition_competitionCode` TEXT, `competition_competitionFormat` TEXT, `competition_externalId` TEXT, `competition_country` TEXT, `tournamentCalendar_id` TEXT, `tournamentCalendar_includesVenues` TEXT, `tournamentCalendar_ocId` TEXT, `tournamentCalendar_name` TEXT, `tournamentCalendar_startDate` TEXT, `tournamentCalendar_endDate` TEXT, `tournamentCalendar_active` TEXT, `tournamentCalendar_lastUpdated` TEXT, `tournamentCalendar_includesStandings` TEXT, `tournamentCalendar_weight` INTEGER, `tournamentCalendar_tid` TEXT, `tournamentCalendar_externalId` TEXT, `tournamentCalendar_fieldCcCompetitionReference_changed` INTEGER, `tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCode` TEXT, `tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCountry` TEXT, `tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionFormat` TEXT, `tournamentCalendar_fieldCcCompetitionReference_fieldCcExternalId` TEXT, `tournamentCalendar_fieldCcCompetitionReference_fieldCcLegacyId` TEXT, `tournamentCalendar_fieldCcCompetitionReference_field_coverage` TEXT, `tournamentCalendar_fieldCcCompetitionReference_name` TEXT, `tournamentCalendar_fieldCcCompetitionReference_status` INTEGER, `tournamentCalendar_fieldCcCompetitionReference_tid` INTEGER, `tournamentCalendar_fieldCcCompetitionReference_uuid` TEXT, `tournamentCalendar_fieldCcCompetitionReference_vid` TEXT, `tournamentCalendar_fieldCcCompetitionReference_weight` INTEGER, `tournamentCalendar_fieldCcCompetitionReference_path_alias` TEXT, `tournamentCalendar_fieldCcTournamentIcon_alt` TEXT, `tournamentCalendar_fieldCcTournamentIcon_changed` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_created` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_fid` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_filemime` TEXT, `tournamentCalendar_fieldCcTournamentIcon_filename` TEXT, `tournamentCalendar_fieldCcTournamentIcon_filesize` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_height` TEXT, `tournamentCalendar_fieldCcTournamentIcon_sizes` TEXT, `tournamentCalendar_fieldCcTournamentIcon_status` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_title` TEXT, `tournamentCalendar_fieldCcTournamentIcon_uri` TEXT, `tournamentCalendar_fieldCcTournamentIcon_uriCc1280x720` TEXT, `tournamentCalendar_fieldCcTournamentIcon_uriCc640x360` TEXT, `tournamentCalendar_fieldCcTournamentIcon_uriCc960x540` TEXT, `tournamentCalendar_fieldCcTournamentIcon_uuid` TEXT, `tournamentCalendar_fieldCcTournamentIcon_width` TEXT, `tournamentCalendar_fieldCcTournamentIcon_focalPoint_x` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_focalPoint_y` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_alt` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_changed` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_created` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_fid` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_filemime` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_filename` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_filesize` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_height` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_sizes` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_status` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_title` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_uri` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_uriCc1280x720` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_uriCc640x360` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_uriCc960x540` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_uuid` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_width` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_focalPoint_x` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_focalPoint_y` INTEGER, `tournamentCalendar_icon_uri1x` TEXT, `tournamentCalendar_icon_uri2x` TEXT, `tournamentCalendar_icon_uri3x` TEXT, `tournamentCalendar_icon_uri1x_dark` TEXT, `tournamentCalendar_icon_uri2x_dark` TEXT, `tournamentCalendar_icon_uri3x_dark` TEXT, `tournamentCalendar_icon_uri1xShield` TEXT, `tournamentCalendar_icon_uri1xShieldDark` TEXT, `tournamentCalendar_icon_uri2xShield` TEXT, `tournamentCalendar_icon_uri2xShieldDark` TEXT, `tournamentCalendar_icon_uri3xShield` TEXT, `tournamentCalendar_icon_uri3xShieldDark` TEXT, `tournamentCalendar_icon_uri1xWide` TEXT, `tournamentCalendar_icon_uri1xWideDark` TEXT, `tournamentCalendar_icon_uri2xWide` TEXT, `tournamentCalendar_icon_uri2xWideDark` TEXT, `tournamentCalendar_icon_uri3xWide` TEXT, `tournamentCalendar_icon_uri3xWideDark` TEXT, `tournamentCalendar_competition_id` TEXT, `tournamentCalendar_competition_opId` TEXT, `tournamentCalendar_competition_name` TEXT, `tournamentCalendar_competition_competitionCode` TEXT, `tournamentCalendar_competition_competitionFormat` TEXT, `tournamentCalendar_competition_externalId` TEXT, `tournamentCalendar_competition_country` TEXT, `contestant__id` TEXT, `contestant__opId` TEXT, `contestant__externalId` TEXT, `contestant__legacyId` TEXT, `contestant__competitionCode` TEXT, `contestant__competitionFormat` TEXT, `contestant__name` TEXT, `contestant__shortName` TEXT, `contestant__officialName` TEXT, `contestant__code` TEXT, `contestant__position` TEXT, `contestant__stat` TEXT, `contestant__crest_uri1x` TEXT, `contestant__crest_uri1xDark` TEXT, `contestant__crest_uri2x` TEXT, `contestant__crest_uri2xDark` TEXT, `contestant__crest_uri3x` TEXT, `contestant__crest_uri3xDark` TEXT, `contestant__country_id` TEXT, `contestant__country_name` TEXT, PRIMARY KEY(`id`))");
        // StreamingInfo holds only its id key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StreamingInfo` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Match is keyed by a text id and has the same matchInfo and liveData columns as
        // StatsFeed, plus fensatroContestantId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Match` (`id` TEXT NOT NULL, `fensatroContestantId` TEXT, `matchInfo` TEXT, `liveData` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps the schema identity that RoomOpenHelper reads on open. It is not
        // among the 27 entity tables, so the code here neither clears, drops nor tracks it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 and overwrites it on each creation. The
        // hash written here equals both hash arguments passed to RoomOpenHelper, and changing one
        // without the others makes the identity check on the next open fail.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86768bca4a0345d2e32fe70b1c263c6e')");
      }

      // Removes each of the 27 tables, then tells every callback that a destructive migration
      // happened, so a callback can react to the loss of all stored rows. IF EXISTS lets it run on
      // a file that lacks some tables. room_master_table is left in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `NewsCategoryFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `NewsCategoryFullListFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `NewsFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `FixtureListFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `CompetitionsFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `LeagueFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `MatchListFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `StatsFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `PlayersFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `EventCommentaryFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `EventTimelineFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `MerchandiseFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `PollEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PollVote`");
        _db.execSQL("DROP TABLE IF EXISTS `InspectAuthToken`");
        _db.execSQL("DROP TABLE IF EXISTS `UserDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `ContentTaxonomyFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `EventTickerFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `ScorePredictionData`");
        _db.execSQL("DROP TABLE IF EXISTS `LineupPredictionData`");
        _db.execSQL("DROP TABLE IF EXISTS `ContentFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `FieldCcContentReference`");
        _db.execSQL("DROP TABLE IF EXISTS `LiveStreamsFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `MetaconfigurationFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `SeasonStatsFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `StreamingInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Match`");
        // mCallbacks can be null when no callback was registered; this check keeps the loop from
        // throwing.
        if (mCallbacks != null) {
          // The size is read once before the loop, so a callback added to the list during the loop
          // is not called this time.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Runs after all tables are gone and before createAllTables rebuilds them, so a
            // callback sees an empty schema here.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and passes the handle to each registered
      // callback's onCreate in list order, so callbacks can write first rows into the fresh
      // tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The final hook of an open, run after RoomOpenHelper's identity check. It records the
      // handle, starts change tracking on it, and only then lets the callbacks run.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so that Room's query and transaction calls in the base class use the handle
        // just opened, replacing any value left by setDatabase.
        mDatabase = _db;
        // Sets up Room's change tracking on this connection for the tables listed in
        // createInvalidationTracker. It comes before the callbacks so that writes they make are
        // tracked.
        internalInitInvalidationTracker(_db);
        // Callbacks' onOpen runs last, with the handle stored and tracking active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops Room's FTS content-sync triggers before a migration runs, so altered tables do not
      // keep triggers that refer to their old layout. With the empty shadow-table map above, the
      // current schema itself declares no FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No step follows a migration, as no FTS triggers need to be recreated.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table the file holds with the layout createAllTables builds, and refuses the
      // file at the first difference.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns for NewsCategoryFeed. Each Column gives the name, type, whether it is
        // NOT NULL, its position in the primary key (0 for none) and a default value. Example: id
        // is TEXT, NOT NULL, the first and only key column, with no default; category is TEXT,
        // nullable and not in the key. Every table below follows the same pattern.
        final HashMap<String, TableInfo.Column> _columnsNewsCategoryFeed = new HashMap<String, TableInfo.Column>(5);
        _columnsNewsCategoryFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategoryFeed.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategoryFeed.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategoryFeed.put("style", new TableInfo.Column("style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategoryFeed.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table pairs the columns above with empty foreign-key and index sets,
        // because createAllTables declares neither.
        final TableInfo _infoNewsCategoryFeed = new TableInfo("NewsCategoryFeed", _columnsNewsCategoryFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table as it exists in the opened file. A table missing from the file reads
        // back with no columns and so fails the comparison.
        final TableInfo _existingNewsCategoryFeed = TableInfo.read(_db, "NewsCategoryFeed");
        // Any difference in a column's name, type, nullability, key position or default, or in
        // keys and indices, ends validation here; later tables are not checked.
        if (! _infoNewsCategoryFeed.equals(_existingNewsCategoryFeed)) {
          // The message names the table and a class string and prints both layouts, so the
          // differing column can be spotted when Room rejects the file.
          return new RoomOpenHelper.ValidationResult(false, "NewsCategoryFeed(othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed).\n"
                  + " Expected:\n" + _infoNewsCategoryFeed + "\n"
                  + " Found:\n" + _existingNewsCategoryFeed);
        }
        // NewsCategoryFullListFeed is expected to match NewsCategoryFeed column for column, but it
        // is read and compared as a table of its own.
        final HashMap<String, TableInfo.Column> _columnsNewsCategoryFullListFeed = new HashMap<String, TableInfo.Column>(5);
        _columnsNewsCategoryFullListFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategoryFullListFeed.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategoryFullListFeed.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategoryFullListFeed.put("style", new TableInfo.Column("style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategoryFullListFeed.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoNewsCategoryFullListFeed = new TableInfo("NewsCategoryFullListFeed", _columnsNewsCategoryFullListFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingNewsCategoryFullListFeed = TableInfo.read(_db, "NewsCategoryFullListFeed");
        if (! _infoNewsCategoryFullListFeed.equals(_existingNewsCategoryFullListFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "NewsCategoryFullListFeed(othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed).\n"
                  + " Expected:\n" + _infoNewsCategoryFullListFeed + "\n"
                  + " Found:\n" + _existingNewsCategoryFullListFeed);
        }
        // NewsFeed has 14 columns; id is the only key column and the only one marked NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNewsFeed = new HashMap<String, TableInfo.Column>(14);
        _columnsNewsFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("nid", new TableInfo.Column("nid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("changed", new TableInfo.Column("changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("fieldCategory", new TableInfo.Column("fieldCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("fieldHero", new TableInfo.Column("fieldHero", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("fieldImage", new TableInfo.Column("fieldImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("fieldContent", new TableInfo.Column("fieldContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("fieldTags", new TableInfo.Column("fieldTags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeed.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoNewsFeed = new TableInfo("NewsFeed", _columnsNewsFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingNewsFeed = TableInfo.read(_db, "NewsFeed");
        if (! _infoNewsFeed.equals(_existingNewsFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "NewsFeed(othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed).\n"
                  + " Expected:\n" + _infoNewsFeed + "\n"
                  + " Found:\n" + _existingNewsFeed);
        }
        // FixtureListFeed's key column is contestant_id, so that Column carries NOT NULL and key
        // position 1, and no id column is expected.
        final HashMap<String, TableInfo.Column> _columnsFixtureListFeed = new HashMap<String, TableInfo.Column>(5);
        _columnsFixtureListFeed.put("contestant_id", new TableInfo.Column("contestant_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureListFeed.put("current", new TableInfo.Column("current", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureListFeed.put("currentExternalId", new TableInfo.Column("currentExternalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureListFeed.put("currentLegacyId", new TableInfo.Column("currentLegacyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtureListFeed.put("matches", new TableInfo.Column("matches", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoFixtureListFeed = new TableInfo("FixtureListFeed", _columnsFixtureListFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingFixtureListFeed = TableInfo.read(_db, "FixtureListFeed");
        if (! _infoFixtureListFeed.equals(_existingFixtureListFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "FixtureListFeed(othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed).\n"
                  + " Expected:\n" + _infoFixtureListFeed + "\n"
                  + " Found:\n" + _existingFixtureListFeed);
        }
        // This is a one-column expectation, so a file whose CompetitionsFeed gained any column
        // fails here.
        final HashMap<String, TableInfo.Column> _columnsCompetitionsFeed = new HashMap<String, TableInfo.Column>(1);
        _columnsCompetitionsFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCompetitionsFeed = new TableInfo("CompetitionsFeed", _columnsCompetitionsFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCompetitionsFeed = TableInfo.read(_db, "CompetitionsFeed");
        if (! _infoCompetitionsFeed.equals(_existingCompetitionsFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "CompetitionsFeed(othermedia.android.clubcast_lib.fensatro_database.entities.tournaments.CompetitionsFeed).\n"
                  + " Expected:\n" + _infoCompetitionsFeed + "\n"
                  + " Found:\n" + _existingCompetitionsFeed);
        }
        // The map is sized for the 99 entries put below, one per LeagueFeed column in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsLeagueFeed = new HashMap<String, TableInfo.Column>(99);
        _columnsLeagueFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("stage", new TableInfo.Column("stage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("competition_id", new TableInfo.Column("competition_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("competition_opId", new TableInfo.Column("competition_opId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("competition_name", new TableInfo.Column("competition_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("competition_competitionCode", new TableInfo.Column("competition_competitionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("competition_competitionFormat", new TableInfo.Column("competition_competitionFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("competition_externalId", new TableInfo.Column("competition_externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("competition_country", new TableInfo.Column("competition_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_id", new TableInfo.Column("tournamentCalendar_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_includesVenues", new TableInfo.Column("tournamentCalendar_includesVenues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_ocId", new TableInfo.Column("tournamentCalendar_ocId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_name", new TableInfo.Column("tournamentCalendar_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_startDate", new TableInfo.Column("tournamentCalendar_startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_endDate", new TableInfo.Column("tournamentCalendar_endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_active", new TableInfo.Column("tournamentCalendar_active", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_lastUpdated", new TableInfo.Column("tournamentCalendar_lastUpdated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_includesStandings", new TableInfo.Column("tournamentCalendar_includesStandings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_weight", new TableInfo.Column("tournamentCalendar_weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_tid", new TableInfo.Column("tournamentCalendar_tid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_externalId", new TableInfo.Column("tournamentCalendar_externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The tournamentCalendar_fieldCcCompetitionReference_ columns mix types: changed, status,
        // tid and weight are INTEGER while vid is TEXT, exactly as the CREATE declares them.
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcCompetitionReference_changed", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCode", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCountry", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionFormat", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcCompetitionReference_fieldCcExternalId", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_fieldCcExternalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcCompetitionReference_fieldCcLegacyId", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_fieldCcLegacyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcCompetitionReference_field_coverage", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_field_coverage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcCompetitionReference_name", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcCompetitionReference_status", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcCompetitionReference_tid", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_tid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcCompetitionReference_uuid", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcCompetitionReference_vid", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_vid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcCompetitionReference_weight", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcCompetitionReference_path_alias", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_path_alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The nineteen icon leaves start here and repeat below for the Dark variant with the same
        // types. height and width are TEXT, while filesize and the focal point coordinates are
        // INTEGER.
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_alt", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_alt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_changed", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_created", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_fid", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_fid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_filemime", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_filemime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_filename", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_filesize", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_filesize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_height", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_sizes", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_sizes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_status", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_title", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_uri", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_uriCc1280x720", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_uriCc1280x720", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_uriCc640x360", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_uriCc640x360", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_uriCc960x540", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_uriCc960x540", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_uuid", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_width", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_focalPoint_x", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_focalPoint_x", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIcon_focalPoint_y", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_focalPoint_y", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_alt", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_alt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_changed", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_created", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_fid", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_fid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_filemime", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_filemime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_filename", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_filesize", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_filesize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_height", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_sizes", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_sizes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_status", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_title", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_uri", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_uriCc1280x720", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_uriCc1280x720", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_uriCc640x360", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_uriCc640x360", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_uriCc960x540", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_uriCc960x540", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_uuid", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_width", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_focalPoint_x", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_focalPoint_x", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_fieldCcTournamentIconDark_focalPoint_y", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_focalPoint_y", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Eighteen icon URI columns follow, all TEXT, covering 1x to 3x in plain, dark, Shield and
        // Wide forms.
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri1x", new TableInfo.Column("tournamentCalendar_icon_uri1x", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri2x", new TableInfo.Column("tournamentCalendar_icon_uri2x", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri3x", new TableInfo.Column("tournamentCalendar_icon_uri3x", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri1x_dark", new TableInfo.Column("tournamentCalendar_icon_uri1x_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri2x_dark", new TableInfo.Column("tournamentCalendar_icon_uri2x_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri3x_dark", new TableInfo.Column("tournamentCalendar_icon_uri3x_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri1xShield", new TableInfo.Column("tournamentCalendar_icon_uri1xShield", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri1xShieldDark", new TableInfo.Column("tournamentCalendar_icon_uri1xShieldDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri2xShield", new TableInfo.Column("tournamentCalendar_icon_uri2xShield", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri2xShieldDark", new TableInfo.Column("tournamentCalendar_icon_uri2xShieldDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri3xShield", new TableInfo.Column("tournamentCalendar_icon_uri3xShield", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri3xShieldDark", new TableInfo.Column("tournamentCalendar_icon_uri3xShieldDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri1xWide", new TableInfo.Column("tournamentCalendar_icon_uri1xWide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri1xWideDark", new TableInfo.Column("tournamentCalendar_icon_uri1xWideDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri2xWide", new TableInfo.Column("tournamentCalendar_icon_uri2xWide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri2xWideDark", new TableInfo.Column("tournamentCalendar_icon_uri2xWideDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri3xWide", new TableInfo.Column("tournamentCalendar_icon_uri3xWide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_icon_uri3xWideDark", new TableInfo.Column("tournamentCalendar_icon_uri3xWideDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_competition_id", new TableInfo.Column("tournamentCalendar_competition_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_competition_opId", new TableInfo.Column("tournamentCalendar_competition_opId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_competition_name", new TableInfo.Column("tournamentCalendar_competition_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_competition_competitionCode", new TableInfo.Column("tournamentCalendar_competition_competitionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_competition_competitionFormat", new TableInfo.Column("tournamentCalendar_competition_competitionFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_competition_externalId", new TableInfo.Column("tournamentCalendar_competition_externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeagueFeed.put("tournamentCalendar_competition_country", new TableInfo.Column("tournamentCalendar_competition_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLeagueFeed = new TableInfo("LeagueFeed", _columnsLeagueFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLeagueFeed = TableInfo.read(_db, "LeagueFeed");
        if (! _infoLeagueFeed.equals(_existingLeagueFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "LeagueFeed(othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed).\n"
                  + " Expected:\n" + _infoLeagueFeed + "\n"
                  + " Found:\n" + _existingLeagueFeed);
        }
        // The key entry for MatchListFeed, id, is put second, as in the CREATE, but map order does
        // not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsMatchListFeed = new HashMap<String, TableInfo.Column>(3);
        _columnsMatchListFeed.put("matchList_date", new TableInfo.Column("matchList_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListFeed.put("matches", new TableInfo.Column("matches", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoMatchListFeed = new TableInfo("MatchListFeed", _columnsMatchListFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMatchListFeed = TableInfo.read(_db, "MatchListFeed");
        if (! _infoMatchListFeed.equals(_existingMatchListFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "MatchListFeed(othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed).\n"
                  + " Expected:\n" + _infoMatchListFeed + "\n"
                  + " Found:\n" + _existingMatchListFeed);
        }
        // StatsFeed expects the same columns as Match minus fensatroContestantId.
        final HashMap<String, TableInfo.Column> _columnsStatsFeed = new HashMap<String, TableInfo.Column>(3);
        _columnsStatsFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsFeed.put("matchInfo", new TableInfo.Column("matchInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatsFeed.put("liveData", new TableInfo.Column("liveData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoStatsFeed = new TableInfo("StatsFeed", _columnsStatsFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingStatsFeed = TableInfo.read(_db, "StatsFeed");
        if (! _infoStatsFeed.equals(_existingStatsFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "StatsFeed(othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed).\n"
                  + " Expected:\n" + _infoStatsFeed + "\n"
                  + " Found:\n" + _existingStatsFeed);
        }
        // PlayersFeed expects its key plus the single text column person.
        final HashMap<String, TableInfo.Column> _columnsPlayersFeed = new HashMap<String, TableInfo.Column>(2);
        _columnsPlayersFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayersFeed.put("person", new TableInfo.Column("person", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPlayersFeed = new TableInfo("PlayersFeed", _columnsPlayersFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPlayersFeed = TableInfo.read(_db, "PlayersFeed");
        if (! _infoPlayersFeed.equals(_existingPlayersFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "PlayersFeed(othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed).\n"
                  + " Expected:\n" + _infoPlayersFeed + "\n"
                  + " Found:\n" + _existingPlayersFeed);
        }
        // event_match_isLive is expected as nullable INTEGER, so a row may hold null there rather
        // than a number.
        final HashMap<String, TableInfo.Column> _columnsEventCommentaryFeed = new HashMap<String, TableInfo.Column>(4);
        _columnsEventCommentaryFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCommentaryFeed.put("events", new TableInfo.Column("events", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCommentaryFeed.put("event_match_matchStatus", new TableInfo.Column("event_match_matchStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCommentaryFeed.put("event_match_isLive", new TableInfo.Column("event_match_isLive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoEventCommentaryFeed = new TableInfo("EventCommentaryFeed", _columnsEventCommentaryFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingEventCommentaryFeed = TableInfo.read(_db, "EventCommentaryFeed");
        if (! _infoEventCommentaryFeed.equals(_existingEventCommentaryFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "EventCommentaryFeed(othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed).\n"
                  + " Expected:\n" + _infoEventCommentaryFeed + "\n"
                  + " Found:\n" + _existingEventCommentaryFeed);
        }
        // EventTimelineFeed expects fieldCcPublishDate as INTEGER and the reference as TEXT.
        final HashMap<String, TableInfo.Column> _columnsEventTimelineFeed = new HashMap<String, TableInfo.Column>(3);
        _columnsEventTimelineFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTimelineFeed.put("fieldCcPublishDate", new TableInfo.Column("fieldCcPublishDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTimelineFeed.put("fieldCcContentReference", new TableInfo.Column("fieldCcContentReference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoEventTimelineFeed = new TableInfo("EventTimelineFeed", _columnsEventTimelineFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingEventTimelineFeed = TableInfo.read(_db, "EventTimelineFeed");
        if (! _infoEventTimelineFeed.equals(_existingEventTimelineFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "EventTimelineFeed(othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed).\n"
                  + " Expected:\n" + _infoEventTimelineFeed + "\n"
                  + " Found:\n" + _existingEventTimelineFeed);
        }
        // MerchandiseFeed expects 13 columns with a TEXT key, where ContentFeed's otherwise
        // similar layout uses INTEGER.
        final HashMap<String, TableInfo.Column> _columnsMerchandiseFeed = new HashMap<String, TableInfo.Column>(13);
        _columnsMerchandiseFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseFeed.put("promotion", new TableInfo.Column("promotion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseFeed.put("merchandise", new TableInfo.Column("merchandise", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseFeed.put("changed", new TableInfo.Column("changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseFeed.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseFeed.put("fieldCcFeedItems", new TableInfo.Column("fieldCcFeedItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseFeed.put("fieldCcMachineName", new TableInfo.Column("fieldCcMachineName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseFeed.put("langcode", new TableInfo.Column("langcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseFeed.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseFeed.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseFeed.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseFeed.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandiseFeed.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoMerchandiseFeed = new TableInfo("MerchandiseFeed", _columnsMerchandiseFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMerchandiseFeed = TableInfo.read(_db, "MerchandiseFeed");
        if (! _infoMerchandiseFeed.equals(_existingMerchandiseFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "MerchandiseFeed(othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed).\n"
                  + " Expected:\n" + _infoMerchandiseFeed + "\n"
                  + " Found:\n" + _existingMerchandiseFeed);
        }
        // PollEntity expects 28 columns, 22 of them under the pollData_ prefix.
        final HashMap<String, TableInfo.Column> _columnsPollEntity = new HashMap<String, TableInfo.Column>(28);
        _columnsPollEntity.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_changed", new TableInfo.Column("pollData_changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_created", new TableInfo.Column("pollData_created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_defaultLangcode", new TableInfo.Column("pollData_defaultLangcode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_fieldAppearInNewsFeeds", new TableInfo.Column("pollData_fieldAppearInNewsFeeds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_fieldCcPollsExpireTime", new TableInfo.Column("pollData_fieldCcPollsExpireTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_fieldCcPollsChoices", new TableInfo.Column("pollData_fieldCcPollsChoices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_pollCCResults", new TableInfo.Column("pollData_pollCCResults", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_pollResults", new TableInfo.Column("pollData_pollResults", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_fieldCcStatus", new TableInfo.Column("pollData_fieldCcStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_fieldDisplayTitle", new TableInfo.Column("pollData_fieldDisplayTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_fieldNewsDate", new TableInfo.Column("pollData_fieldNewsDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_fixture_id_List", new TableInfo.Column("pollData_fixture_id_List", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_langcode", new TableInfo.Column("pollData_langcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_nid", new TableInfo.Column("pollData_nid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_path_alias", new TableInfo.Column("pollData_path_alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_promote", new TableInfo.Column("pollData_promote", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_status", new TableInfo.Column("pollData_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_sticky", new TableInfo.Column("pollData_sticky", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_title", new TableInfo.Column("pollData_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_type", new TableInfo.Column("pollData_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_uuid", new TableInfo.Column("pollData_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_vid", new TableInfo.Column("pollData_vid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("lastDataFetch", new TableInfo.Column("lastDataFetch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollResults", new TableInfo.Column("pollResults", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // pollid is the key: NOT NULL, at key position 1.
        _columnsPollEntity.put("pollid", new TableInfo.Column("pollid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPollEntity = new TableInfo("PollEntity", _columnsPollEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPollEntity = TableInfo.read(_db, "PollEntity");
        if (! _infoPollEntity.equals(_existingPollEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PollEntity(othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity).\n"
                  + " Expected:\n" + _infoPollEntity + "\n"
                  + " Found:\n" + _existingPollEntity);
        }
        // No PollVote column is expected to be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPollVote = new HashMap<String, TableInfo.Column>(4);
        _columnsPollVote.put("pollid", new TableInfo.Column("pollid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollVote.put("choice_id", new TableInfo.Column("choice_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollVote.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // auto_generate_id is expected to be nullable yet in key position 1, matching the inline
        // INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. Marking it NOT NULL in only one of
        // the two places would fail validation.
        _columnsPollVote.put("auto_generate_id", new TableInfo.Column("auto_generate_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPollVote = new TableInfo("PollVote", _columnsPollVote, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPollVote = TableInfo.read(_db, "PollVote");
        if (! _infoPollVote.equals(_existingPollVote)) {
          return new RoomOpenHelper.ValidationResult(false, "PollVote(othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote).\n"
                  + " Expected:\n" + _infoPollVote + "\n"
                  + " Found:\n" + _existingPollVote);
        }
        // InspectAuthToken, UserDetails and ContentTaxonomyFeed below each expect only a TEXT id
        // key.
        final HashMap<String, TableInfo.Column> _columnsInspectAuthToken = new HashMap<String, TableInfo.Column>(1);
        _columnsInspectAuthToken.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoInspectAuthToken = new TableInfo("InspectAuthToken", _columnsInspectAuthToken, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingInspectAuthToken = TableInfo.read(_db, "InspectAuthToken");
        if (! _infoInspectAuthToken.equals(_existingInspectAuthToken)) {
          return new RoomOpenHelper.ValidationResult(false, "InspectAuthToken(othermedia.android.clubcast_lib.fensatro_database.entities.sso.InspectAuthToken).\n"
                  + " Expected:\n" + _infoInspectAuthToken + "\n"
                  + " Found:\n" + _existingInspectAuthToken);
        }
        // UserDetails gets the same single-column check.
        final HashMap<String, TableInfo.Column> _columnsUserDetails = new HashMap<String, TableInfo.Column>(1);
        _columnsUserDetails.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoUserDetails = new TableInfo("UserDetails", _columnsUserDetails, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUserDetails = TableInfo.read(_db, "UserDetails");
        if (! _infoUserDetails.equals(_existingUserDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "UserDetails(othermedia.android.clubcast_lib.fensatro_database.entities.sso.UserDetails).\n"
                  + " Expected:\n" + _infoUserDetails + "\n"
                  + " Found:\n" + _existingUserDetails);
        }
        // ContentTaxonomyFeed gets the same single-column check.
        final HashMap<String, TableInfo.Column> _columnsContentTaxonomyFeed = new HashMap<String, TableInfo.Column>(1);
        _columnsContentTaxonomyFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoContentTaxonomyFeed = new TableInfo("ContentTaxonomyFeed", _columnsContentTaxonomyFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingContentTaxonomyFeed = TableInfo.read(_db, "ContentTaxonomyFeed");
        if (! _infoContentTaxonomyFeed.equals(_existingContentTaxonomyFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "ContentTaxonomyFeed(othermedia.android.clubcast_lib.fensatro_database.entities.contentTaxonomyFeed.ContentTaxonomyFeed).\n"
                  + " Expected:\n" + _infoContentTaxonomyFeed + "\n"
                  + " Found:\n" + _existingContentTaxonomyFeed);
        }
        // EventTickerFeed expects its key id as INTEGER, not TEXT.
        final HashMap<String, TableInfo.Column> _columnsEventTickerFeed = new HashMap<String, TableInfo.Column>(9);
        _columnsEventTickerFeed.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTickerFeed.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTickerFeed.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTickerFeed.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTickerFeed.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTickerFeed.put("langcode", new TableInfo.Column("langcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTickerFeed.put("defaultLangcode", new TableInfo.Column("defaultLangcode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTickerFeed.put("fieldTicker", new TableInfo.Column("fieldTicker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTickerFeed.put("fieldThemeColour", new TableInfo.Column("fieldThemeColour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoEventTickerFeed = new TableInfo("EventTickerFeed", _columnsEventTickerFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingEventTickerFeed = TableInfo.read(_db, "EventTickerFeed");
        if (! _infoEventTickerFeed.equals(_existingEventTickerFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "EventTickerFeed(othermedia.android.clubcast_lib.fensatro_database.entities.event_ticker.EventTickerFeed).\n"
                  + " Expected:\n" + _infoEventTickerFeed + "\n"
                  + " Found:\n" + _existingEventTickerFeed);
        }
        // In ScorePredictionData, id is an ordinary nullable column; the key is match_id_user_id,
        // put last.
        final HashMap<String, TableInfo.Column> _columnsScorePredictionData = new HashMap<String, TableInfo.Column>(11);
        _columnsScorePredictionData.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScorePredictionData.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScorePredictionData.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScorePredictionData.put("prediction_home", new TableInfo.Column("prediction_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScorePredictionData.put("prediction_away", new TableInfo.Column("prediction_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScorePredictionData.put("prediction_winner", new TableInfo.Column("prediction_winner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScorePredictionData.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScorePredictionData.put("outcome_away", new TableInfo.Column("outcome_away", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScorePredictionData.put("outcome_home", new TableInfo.Column("outcome_home", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScorePredictionData.put("outcome_winner", new TableInfo.Column("outcome_winner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScorePredictionData.put("match_id_user_id", new TableInfo.Column("match_id_user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoScorePredictionData = new TableInfo("ScorePredictionData", _columnsScorePredictionData, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingScorePredictionData = TableInfo.read(_db, "ScorePredictionData");
        if (! _infoScorePredictionData.equals(_existingScorePredictionData)) {
          return new RoomOpenHelper.ValidationResult(false, "ScorePredictionData(othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData).\n"
                  + " Expected:\n" + _infoScorePredictionData + "\n"
                  + " Found:\n" + _existingScorePredictionData);
        }
        // LineupPredictionData has the same key as ScorePredictionData, put first here.
        final HashMap<String, TableInfo.Column> _columnsLineupPredictionData = new HashMap<String, TableInfo.Column>(9);
        _columnsLineupPredictionData.put("match_id_user_id", new TableInfo.Column("match_id_user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineupPredictionData.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineupPredictionData.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineupPredictionData.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineupPredictionData.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineupPredictionData.put("prediction_lineup", new TableInfo.Column("prediction_lineup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineupPredictionData.put("prediction_formation", new TableInfo.Column("prediction_formation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineupPredictionData.put("outcome_lineup", new TableInfo.Column("outcome_lineup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineupPredictionData.put("outcome_formation", new TableInfo.Column("outcome_formation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLineupPredictionData = new TableInfo("LineupPredictionData", _columnsLineupPredictionData, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLineupPredictionData = TableInfo.read(_db, "LineupPredictionData");
        if (! _infoLineupPredictionData.equals(_existingLineupPredictionData)) {
          return new RoomOpenHelper.ValidationResult(false, "LineupPredictionData(othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData).\n"
                  + " Expected:\n" + _infoLineupPredictionData + "\n"
                  + " Found:\n" + _existingLineupPredictionData);
        }
        // ContentFeed expects an INTEGER key id, NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsContentFeed = new HashMap<String, TableInfo.Column>(11);
        _columnsContentFeed.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentFeed.put("changed", new TableInfo.Column("changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentFeed.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentFeed.put("fieldCcFeedItems", new TableInfo.Column("fieldCcFeedItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentFeed.put("fieldCcMachineName", new TableInfo.Column("fieldCcMachineName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentFeed.put("langcode", new TableInfo.Column("langcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentFeed.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentFeed.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentFeed.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentFeed.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentFeed.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoContentFeed = new TableInfo("ContentFeed", _columnsContentFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingContentFeed = TableInfo.read(_db, "ContentFeed");
        if (! _infoContentFeed.equals(_existingContentFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "ContentFeed(othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed).\n"
                  + " Expected:\n" + _infoContentFeed + "\n"
                  + " Found:\n" + _existingContentFeed);
        }
        // FieldCcContentReference expects 44 columns.
        final HashMap<String, TableInfo.Column> _columnsFieldCcContentReference = new HashMap<String, TableInfo.Column>(44);
        // id is expected to be nullable with key position 1, as with PollVote's auto_generate_id.
        _columnsFieldCcContentReference.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("nid", new TableInfo.Column("nid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("vid", new TableInfo.Column("vid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("changed", new TableInfo.Column("changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("path_alias", new TableInfo.Column("path_alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldDisplayTitle", new TableInfo.Column("fieldDisplayTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldSummary", new TableInfo.Column("fieldSummary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldPromoteOnApp", new TableInfo.Column("fieldPromoteOnApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fixture_id_List", new TableInfo.Column("fixture_id_List", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldNewsDate", new TableInfo.Column("fieldNewsDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldShowSocialShareBlock", new TableInfo.Column("fieldShowSocialShareBlock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldShowRelatedNews", new TableInfo.Column("fieldShowRelatedNews", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldShowRelatedCisu", new TableInfo.Column("fieldShowRelatedCisu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldCcStatus", new TableInfo.Column("fieldCcStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("promote", new TableInfo.Column("promote", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("sticky", new TableInfo.Column("sticky", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("pollResults", new TableInfo.Column("pollResults", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldCcPollsChoices", new TableInfo.Column("fieldCcPollsChoices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldCcPollsExpireTime", new TableInfo.Column("fieldCcPollsExpireTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldTags", new TableInfo.Column("fieldTags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldCcCtaHeading", new TableInfo.Column("fieldCcCtaHeading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldCcCtaSummary", new TableInfo.Column("fieldCcCtaSummary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldCcSubmissionTitle", new TableInfo.Column("fieldCcSubmissionTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldCcSubmissionSubtext", new TableInfo.Column("fieldCcSubmissionSubtext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldCcSubmissionCta", new TableInfo.Column("fieldCcSubmissionCta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldCcQuizHero_id", new TableInfo.Column("fieldCcQuizHero_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldCcQuizHero_uuid", new TableInfo.Column("fieldCcQuizHero_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldCcQuizHero_created", new TableInfo.Column("fieldCcQuizHero_created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldCcQuizHero_defaultLangcode", new TableInfo.Column("fieldCcQuizHero_defaultLangcode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldCcQuestions", new TableInfo.Column("fieldCcQuestions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("field_cc_sponsor_fieldCcSponsorMedia", new TableInfo.Column("field_cc_sponsor_fieldCcSponsorMedia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("field_cc_sponsor_fieldMainLink_uri", new TableInfo.Column("field_cc_sponsor_fieldMainLink_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("field_cc_sponsor_fieldMainLink_title", new TableInfo.Column("field_cc_sponsor_fieldMainLink_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("field_cc_sponsor_fieldCcSponsorLevel_name", new TableInfo.Column("field_cc_sponsor_fieldCcSponsorLevel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("field_cc_quiz_sponsor_fieldCcSponsorMedia", new TableInfo.Column("field_cc_quiz_sponsor_fieldCcSponsorMedia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("field_cc_quiz_sponsor_fieldMainLink_uri", new TableInfo.Column("field_cc_quiz_sponsor_fieldMainLink_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("field_cc_quiz_sponsor_fieldMainLink_title", new TableInfo.Column("field_cc_quiz_sponsor_fieldMainLink_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("field_cc_quiz_sponsor_fieldCcSponsorLevel_name", new TableInfo.Column("field_cc_quiz_sponsor_fieldCcSponsorLevel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldCcContentReference.put("fieldCcQuizThumbnail__fieldMediaImage", new TableInfo.Column("fieldCcQuizThumbnail__fieldMediaImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoFieldCcContentReference = new TableInfo("FieldCcContentReference", _columnsFieldCcContentReference, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingFieldCcContentReference = TableInfo.read(_db, "FieldCcContentReference");
        if (! _infoFieldCcContentReference.equals(_existingFieldCcContentReference)) {
          return new RoomOpenHelper.ValidationResult(false, "FieldCcContentReference(othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference).\n"
                  + " Expected:\n" + _infoFieldCcContentReference + "\n"
                  + " Found:\n" + _existingFieldCcContentReference);
        }
        // In LiveStreamsFeed, isLive comes first but the key is mediaId.
        final HashMap<String, TableInfo.Column> _columnsLiveStreamsFeed = new HashMap<String, TableInfo.Column>(11);
        _columnsLiveStreamsFeed.put("isLive", new TableInfo.Column("isLive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamsFeed.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamsFeed.put("metadata_entryId", new TableInfo.Column("metadata_entryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamsFeed.put("metadata_broadcastName", new TableInfo.Column("metadata_broadcastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamsFeed.put("metadata_broadcastMeta", new TableInfo.Column("metadata_broadcastMeta", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamsFeed.put("metadata_broadcastType", new TableInfo.Column("metadata_broadcastType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamsFeed.put("metadata_entitlements", new TableInfo.Column("metadata_entitlements", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamsFeed.put("metadata_name", new TableInfo.Column("metadata_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamsFeed.put("metadata_description", new TableInfo.Column("metadata_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamsFeed.put("metadata_thumbnailUrl", new TableInfo.Column("metadata_thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamsFeed.put("metadata_requiresDrm", new TableInfo.Column("metadata_requiresDrm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLiveStreamsFeed = new TableInfo("LiveStreamsFeed", _columnsLiveStreamsFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLiveStreamsFeed = TableInfo.read(_db, "LiveStreamsFeed");
        if (! _infoLiveStreamsFeed.equals(_existingLiveStreamsFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "LiveStreamsFeed(othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed).\n"
                  + " Expected:\n" + _infoLiveStreamsFeed + "\n"
                  + " Found:\n" + _existingLiveStreamsFeed);
        }
        // MetaconfigurationFeed's key id sits fourth among its columns.
        final HashMap<String, TableInfo.Column> _columnsMetaconfigurationFeed = new HashMap<String, TableInfo.Column>(12);
        _columnsMetaconfigurationFeed.put("appConfiguration", new TableInfo.Column("appConfiguration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaconfigurationFeed.put("crest_version", new TableInfo.Column("crest_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaconfigurationFeed.put("default_identity_provider", new TableInfo.Column("default_identity_provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaconfigurationFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaconfigurationFeed.put("identity_providers", new TableInfo.Column("identity_providers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaconfigurationFeed.put("ourTeams", new TableInfo.Column("ourTeams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaconfigurationFeed.put("primaryTeam", new TableInfo.Column("primaryTeam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaconfigurationFeed.put("seasonAdvanceDays", new TableInfo.Column("seasonAdvanceDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaconfigurationFeed.put("seasonStart", new TableInfo.Column("seasonStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaconfigurationFeed.put("sponsors", new TableInfo.Column("sponsors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaconfigurationFeed.put("streamamg_roleBasedEntitlements", new TableInfo.Column("streamamg_roleBasedEntitlements", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaconfigurationFeed.put("tournamentCalendars", new TableInfo.Column("tournamentCalendars", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoMetaconfigurationFeed = new TableInfo("MetaconfigurationFeed", _columnsMetaconfigurationFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMetaconfigurationFeed = TableInfo.read(_db, "MetaconfigurationFeed");
        if (! _infoMetaconfigurationFeed.equals(_existingMetaconfigurationFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "MetaconfigurationFeed(othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed).\n"
                  + " Expected:\n" + _infoMetaconfigurationFeed + "\n"
                  + " Found:\n" + _existingMetaconfigurationFeed);
        }
        // SeasonStatsFeed's map is sized for 119 entries.
        final HashMap<String, TableInfo.Column> _columnsSeasonStatsFeed = new HashMap<String, TableInfo.Column>(119);
        _columnsSeasonStatsFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("player", new TableInfo.Column("player", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("competition_id", new TableInfo.Column("competition_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("competition_opId", new TableInfo.Column("competition_opId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("competition_name", new TableInfo.Column("competition_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("competition_competitionCode", new TableInfo.Column("competition_competitionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("competition_competitionFormat", new TableInfo.Column("competition_competitionFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("competition_externalId", new TableInfo.Column("competition_externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("competition_country", new TableInfo.Column("competition_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_id", new TableInfo.Column("tournamentCalendar_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_includesVenues", new TableInfo.Column("tournamentCalendar_includesVenues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_ocId", new TableInfo.Column("tournamentCalendar_ocId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_name", new TableInfo.Column("tournamentCalendar_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_startDate", new TableInfo.Column("tournamentCalendar_startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_endDate", new TableInfo.Column("tournamentCalendar_endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_active", new TableInfo.Column("tournamentCalendar_active", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_lastUpdated", new TableInfo.Column("tournamentCalendar_lastUpdated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_includesStandings", new TableInfo.Column("tournamentCalendar_includesStandings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_weight", new TableInfo.Column("tournamentCalendar_weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_tid", new TableInfo.Column("tournamentCalendar_tid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_externalId", new TableInfo.Column("tournamentCalendar_externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcCompetitionReference_changed", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCode", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCountry", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionFormat", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcCompetitionReference_fieldCcExternalId", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_fieldCcExternalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcCompetitionReference_fieldCcLegacyId", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_fieldCcLegacyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcCompetitionReference_field_coverage", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_field_coverage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcCompetitionReference_name", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcCompetitionReference_status", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcCompetitionReference_tid", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_tid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcCompetitionReference_uuid", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcCompetitionReference_vid", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_vid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcCompetitionReference_weight", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcCompetitionReference_path_alias", new TableInfo.Column("tournamentCalendar_fieldCcCompetitionReference_path_alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_alt", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_alt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_changed", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_created", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_fid", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_fid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_filemime", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_filemime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_filename", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_filesize", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_filesize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_height", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_sizes", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_sizes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_status", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_title", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_uri", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_uriCc1280x720", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_uriCc1280x720", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_uriCc640x360", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_uriCc640x360", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_uriCc960x540", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_uriCc960x540", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_uuid", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_width", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_focalPoint_x", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_focalPoint_x", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIcon_focalPoint_y", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIcon_focalPoint_y", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_alt", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_alt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_changed", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_created", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_fid", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_fid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_filemime", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_filemime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_filename", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_filesize", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_filesize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_height", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_sizes", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_sizes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_status", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_title", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_uri", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_uriCc1280x720", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_uriCc1280x720", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_uriCc640x360", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_uriCc640x360", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_uriCc960x540", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_uriCc960x540", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_uuid", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_width", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_focalPoint_x", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_focalPoint_x", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_fieldCcTournamentIconDark_focalPoint_y", new TableInfo.Column("tournamentCalendar_fieldCcTournamentIconDark_focalPoint_y", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri1x", new TableInfo.Column("tournamentCalendar_icon_uri1x", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri2x", new TableInfo.Column("tournamentCalendar_icon_uri2x", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri3x", new TableInfo.Column("tournamentCalendar_icon_uri3x", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri1x_dark", new TableInfo.Column("tournamentCalendar_icon_uri1x_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri2x_dark", new TableInfo.Column("tournamentCalendar_icon_uri2x_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri3x_dark", new TableInfo.Column("tournamentCalendar_icon_uri3x_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri1xShield", new TableInfo.Column("tournamentCalendar_icon_uri1xShield", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri1xShieldDark", new TableInfo.Column("tournamentCalendar_icon_uri1xShieldDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri2xShield", new TableInfo.Column("tournamentCalendar_icon_uri2xShield", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri2xShieldDark", new TableInfo.Column("tournamentCalendar_icon_uri2xShieldDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri3xShield", new TableInfo.Column("tournamentCalendar_icon_uri3xShield", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri3xShieldDark", new TableInfo.Column("tournamentCalendar_icon_uri3xShieldDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri1xWide", new TableInfo.Column("tournamentCalendar_icon_uri1xWide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri1xWideDark", new TableInfo.Column("tournamentCalendar_icon_uri1xWideDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri2xWide", new TableInfo.Column("tournamentCalendar_icon_uri2xWide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri2xWideDark", new TableInfo.Column("tournamentCalendar_icon_uri2xWideDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri3xWide", new TableInfo.Column("tournamentCalendar_icon_uri3xWide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_icon_uri3xWideDark", new TableInfo.Column("tournamentCalendar_icon_uri3xWideDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_competition_id", new TableInfo.Column("tournamentCalendar_competition_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_competition_opId", new TableInfo.Column("tournamentCalendar_competition_opId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_competition_name", new TableInfo.Column("tournamentCalendar_competition_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_competition_competitionCode", new TableInfo.Column("tournamentCalendar_competition_competitionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_competition_competitionFormat", new TableInfo.Column("tournamentCalendar_competition_competitionFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_competition_externalId", new TableInfo.Column("tournamentCalendar_competition_externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("tournamentCalendar_competition_country", new TableInfo.Column("tournamentCalendar_competition_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The contestant__ columns use a double underscore; a single underscore here would not
        // match the CREATE.
        _columnsSeasonStatsFeed.put("contestant__id", new TableInfo.Column("contestant__id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__opId", new TableInfo.Column("contestant__opId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__externalId", new TableInfo.Column("contestant__externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__legacyId", new TableInfo.Column("contestant__legacyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__competitionCode", new TableInfo.Column("contestant__competitionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__competitionFormat", new TableInfo.Column("contestant__competitionFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__name", new TableInfo.Column("contestant__name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__shortName", new TableInfo.Column("contestant__shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__officialName", new TableInfo.Column("contestant__officialName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__code", new TableInfo.Column("contestant__code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__position", new TableInfo.Column("contestant__position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__stat", new TableInfo.Column("contestant__stat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__crest_uri1x", new TableInfo.Column("contestant__crest_uri1x", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__crest_uri1xDark", new TableInfo.Column("contestant__crest_uri1xDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__crest_uri2x", new TableInfo.Column("contestant__crest_uri2x", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__crest_uri2xDark", new TableInfo.Column("contestant__crest_uri2xDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__crest_uri3x", new TableInfo.Column("contestant__crest_uri3x", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__crest_uri3xDark", new TableInfo.Column("contestant__crest_uri3xDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__country_id", new TableInfo.Column("contestant__country_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeasonStatsFeed.put("contestant__country_name", new TableInfo.Column("contestant__country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSeasonStatsFeed = new TableInfo("SeasonStatsFeed", _columnsSeasonStatsFeed, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSeasonStatsFeed = TableInfo.read(_db, "SeasonStatsFeed");
        if (! _infoSeasonStatsFeed.equals(_existingSeasonStatsFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "SeasonStatsFeed(othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed).\n"
                  + " Expected:\n" + _infoSeasonStatsFeed + "\n"
                  + " Found:\n" + _existingSeasonStatsFeed);
        }
        // StreamingInfo expects only id.
        final HashMap<String, TableInfo.Column> _columnsStreamingInfo = new HashMap<String, TableInfo.Column>(1);
        _columnsStreamingInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoStreamingInfo = new TableInfo("StreamingInfo", _columnsStreamingInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingStreamingInfo = TableInfo.read(_db, "StreamingInfo");
        if (! _infoStreamingInfo.equals(_existingStreamingInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "StreamingInfo(othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo).\n"
                  + " Expected:\n" + _infoStreamingInfo + "\n"
                  + " Found:\n" + _existingStreamingInfo);
        }
        // Match is the last table checked.
        final HashMap<String, TableInfo.Column> _columnsMatch = new HashMap<String, TableInfo.Column>(4);
        _columnsMatch.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("fensatroContestantId", new TableInfo.Column("fensatroContestantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("matchInfo", new TableInfo.Column("matchInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("liveData", new TableInfo.Column("liveData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoMatch = new TableInfo("Match", _columnsMatch, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMatch = TableInfo.read(_db, "Match");
        if (! _infoMatch.equals(_existingMatch)) {
          return new RoomOpenHelper.ValidationResult(false, "Match(othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match).\n"
                  + " Expected:\n" + _infoMatch + "\n"
                  + " Found:\n" + _existingMatch);
        }
        // Reached only when all 27 tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "86768bca4a0345d2e32fe70b1c263c6e", "86768bca4a0345d2e32fe70b1c263c6e");
    // The file name comes from the builder; a null name gives an in-memory database that
    // disappears when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder creates the helper that owns the file; it is the framework
    // factory unless another was supplied.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }


  /**
   * Tells Room which type-converter classes each DAO needs supplied through the builder. Every DAO
   * here maps to an empty list, so none requires a converter instance passed in at build time.
   */
  @NonNull
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Some keys, such as BaseFeedDao, BaseDao, ReservedDao, PollDao2 and PollVoteDao, have no
    // getter in this class but are still listed.
    _typeConvertersMap.put(BaseFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MetaconfigurationFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StatsFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FixtureListDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BaseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReservedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MatchListDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlayersDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EventCommentaryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NewsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EventTimelineFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MerchandiseFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PollDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PollDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ScorePredictionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ContentFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ContentReferenceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LineupPredictionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SeasonStatsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PollVoteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MatchDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LiveStreamsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration spec classes are required, so the builder need not be given any spec
   * instances.
   */
  @NonNull
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns no auto-migrations and does not use the map of spec instances.
   */
  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Builds a PlayersDaoImpl into the field accountDao with the same double-checked locking as
   * metaconfigurationFeedDao(), returning it as PlayersDao.
   */
  @Override
  public final PlayersDao playersDao() {
    if (accountDao != null) {
      return accountDao;
    } else {
      // Locks this object, the monitor shared by every getter. The inner null check keeps a second
      // PlayersDaoImpl from replacing the first.
      synchronized(this) {
        if(accountDao == null) {
          accountDao = new PlayersDaoImpl(this);
        }
        return accountDao;
      }
    }
  }

  /**
   * Fills matchListFeedDao once and returns it as MatchListDao, following the same double-checked
   * pattern.
   */
  @Override
  public final MatchListDao matchListDao() {
    if (matchListFeedDao != null) {
      return matchListFeedDao;
    } else {
      synchronized(this) {
        if(matchListFeedDao == null) {
          matchListFeedDao = new MatchListFeedDaoImpl(this);
        }
        return matchListFeedDao;
      }
    }
  }

  /**
   * Fills fixtureListDao once and returns it as FixtureListDao, following the same double-checked
   * pattern.
   */
  @Override
  public final FixtureListDao fixtureDao() {
    if (fixtureListDao != null) {
      return fixtureListDao;
    } else {
      synchronized(this) {
        if(fixtureListDao == null) {
          fixtureListDao = new FixtureListDaoImpl(this);
        }
        return fixtureListDao;
      }
    }
  }

  /**
   * Fills clubDao with an EventCommentaryFeedDaoImpl once and returns it as EventCommentaryDao.
   */
  @Override
  public final EventCommentaryDao eventCommentaryDao() {
    if (clubDao != null) {
      return clubDao;
    } else {
      synchronized(this) {
        if(clubDao == null) {
          clubDao = new EventCommentaryFeedDaoImpl(this);
        }
        return clubDao;
      }
    }
  }

  /**
   * Fills eventTimelineDao once and returns it as EventTimelineFeedDao.
   */
  @Override
  public final EventTimelineFeedDao eventTimelineFeedDao() {
    if (eventTimelineDao != null) {
      return eventTimelineDao;
    } else {
      synchronized(this) {
        if(eventTimelineDao == null) {
          eventTimelineDao = new EventTimelineDaoImpl(this);
        }
        return eventTimelineDao;
      }
    }
  }

  /**
   * Fills contentReferenceDao once, with the lock and inner check as above.
   */
  @Override
  public final ContentReferenceDao contentReferenceDao() {
    if (contentReferenceDao != null) {
      return contentReferenceDao;
    } else {
      synchronized(this) {
        if(contentReferenceDao == null) {
          contentReferenceDao = new ContentReferenceDaoImpl(this);
        }
        return contentReferenceDao;
      }
    }
  }

  /**
   * Fills lineupPredictionDao once, with the lock and inner check as above.
   */
  @Override
  public final LineupPredictionDao lineupPredictionDao() {
    if (lineupPredictionDao != null) {
      return lineupPredictionDao;
    } else {
      synchronized(this) {
        if(lineupPredictionDao == null) {
          lineupPredictionDao = new LineupPredictionDaoImpl(this);
        }
        return lineupPredictionDao;
      }
    }
  }

  /**
   * Fills newsDao once; the bare names here refer to the field, not to this method.
   */
  @Override
  public final NewsDao newsDao() {
    if (newsDao != null) {
      return newsDao;
    } else {
      synchronized(this) {
        if(newsDao == null) {
          newsDao = new NewsDaoImpl(this);
        }
        return newsDao;
      }
    }
  }

  /**
   * Fills merchandiseDao once and returns it as MerchandiseFeedDao.
   */
  @Override
  public final MerchandiseFeedDao merchandiseFeedDao() {
    if (merchandiseDao != null) {
      return merchandiseDao;
    } else {
      synchronized(this) {
        if(merchandiseDao == null) {
          merchandiseDao = new MerchandiseDaoImpl(this);
        }
        return merchandiseDao;
      }
    }
  }

  /**
   * Fills scorePredictionDao once, with the lock and inner check as above.
   */
  @Override
  public final ScorePredictionDao scorePredictionDao() {
    if (scorePredictionDao != null) {
      return scorePredictionDao;
    } else {
      synchronized(this) {
        if(scorePredictionDao == null) {
          scorePredictionDao = new ScorePredictionDaoImpl(this);
        }
        return scorePredictionDao;
      }
    }
  }

  /**
   * Fills seasonStatsFeedDao once and returns it as SeasonStatsDao.
   */
  @Override
  public final SeasonStatsDao seasonStatsDao() {
    if (seasonStatsFeedDao != null) {
      return seasonStatsFeedDao;
    } else {
      synchronized(this) {
        if(seasonStatsFeedDao == null) {
          seasonStatsFeedDao = new SeasonStatsFeedDaoImpl(this);
        }
        return seasonStatsFeedDao;
      }
    }
  }

  /**
   * Fills matchDao once, with the lock and inner check as above.
   */
  @Override
  public final MatchDao matchDao() {
    if (matchDao != null) {
      return matchDao;
    } else {
      synchronized(this) {
        if(matchDao == null) {
          matchDao = new MatchDaoImpl(this);
        }
        return matchDao;
      }
    }
  }

  /**
   * Fills pollDao once; this is the only poll DAO this class builds.
   */
  @Override
  public final PollDao pollDao() {
    if (pollDao != null) {
      return pollDao;
    } else {
      synchronized(this) {
        if(pollDao == null) {
          pollDao = new PollDaoImpl(this);
        }
        return pollDao;
      }
    }
  }

  /**
   * Fills liveStreamsDao once. Like every getter here, it never rebuilds: the cached instance
   * lasts as long as this database object.
   */
  @Override
  public final LiveStreamsDao liveStreamsDao() {
    if (liveStreamsDao != null) {
      return liveStreamsDao;
    } else {
      synchronized(this) {
        if(liveStreamsDao == null) {
          liveStreamsDao = new LiveStreamsDaoImpl(this);
        }
        return liveStreamsDao;
      }
    }
  }
}
