/*
 * Sets up a Room database over ten SQLite tables and hands out five DAO objects, each built on
 * first request and then shared. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate in a
 * RoomOpenHelper, and the SQLite open helper drives it: on a new file it runs createAllTables and
 * then onCreate, on every open it runs onOpen, and around migrations it runs onPreMigrate,
 * onValidateSchema and onPostMigrate, with dropAllTables used when the tables are rebuilt from
 * scratch. The same ten table names recur in the create, drop, validate, tracker and clear code,
 * so a change to one table has to be mirrored in each of those places. The DAO getters cache their
 * objects in volatile fields guarded by one lock on the database instance.
 */
package othermedia.android.fensatro_lib.fensatro_database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.dao.BaseMetaDao;
import app.database.dao.BaseTicketDao;
import app.database.dao.EmptyDaoB;
import app.database.dao.LeagueFeedDao;
import app.database.dao.LeagueFeedDaoImpl;
import app.database.dao.EmptyDaoA;
import app.database.dao.ProfileFeedDao;
import app.database.dao.ProfileFeedDaoImpl;
import app.database.dao.TicketsFeedDao;
import app.database.dao.TicketsFeedDaoImpl;
import app.database.dao.VideoSearchDao;
import app.database.dao.VideoSearchDaoImpl;
import app.feed.db.VideoSectionDao;
import app.feed.db.VideoSectionDaoImpl;

public final class FensatroDatabaseBase_Impl extends FensatroDatabaseBase {
  /**
   * Cache for the VideoSearchDaoImpl returned by videoSearchDao, null until the first call. It is
   * volatile so that a thread reading it outside the lock sees a fully constructed object once
   * another thread has stored it.
   */
  public volatile VideoSearchDaoImpl feedDao;

  /**
   * Holds the VideoSectionDaoImpl handed out by videoSectionDao and stays null until that method
   * first runs; volatile for the same lock-free read as the other DAO fields.
   */
  public volatile VideoSectionDaoImpl pollDao;

  /**
   * Holds the TicketsFeedDaoImpl handed out by ticketsDao and stays null until that method first
   * runs.
   */
  public volatile TicketsFeedDaoImpl eventDao;

  /**
   * Holds the LeagueFeedDaoImpl handed out by leagueDao and stays null until that method first
   * runs.
   */
  public volatile LeagueFeedDaoImpl leagueDao;

  /**
   * Holds the ProfileFeedDaoImpl handed out by profileFeedDao and stays null until that method
   * first runs.
   */
  public volatile ProfileFeedDaoImpl matchDao;

  /**
   * Builds the low-level SQLite helper for the database described by configuration. No file is
   * opened here: the helper opens the connection when a database is first requested, and that
   * first open runs the RoomOpenHelper callback built below, which performs schema creation,
   * version checks and tracker setup.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 9 goes to the delegate, and RoomOpenHelper hands it to the SQLite helper,
    // which compares it with the file's stored user version to choose create, upgrade or
    // downgrade. The two strings passed after the delegate are the identity string, which
    // createAllTables also writes into room_master_table, and a second accepted value. On open,
    // RoomOpenHelper reads the stored string and throws if it equals neither, so the literal in
    // createAllTables must stay equal to the first string.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs for a new database file, and again after dropAllTables when the tables are rebuilt
      // destructively. Because every statement uses IF NOT EXISTS, a table that is already present
      // is skipped rather than raising an error. Each statement's columns, declared types and NOT
      // NULL flags must agree with the TableInfo built for that table in onValidateSchema, or
      // validation reports the table as mismatched.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A text key plus one nullable text column. The key is declared NOT NULL because SQLite
        // otherwise accepts NULL in a PRIMARY KEY column that is not an INTEGER rowid alias.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoSearch` (`id` TEXT NOT NULL, `itemData` TEXT, PRIMARY KEY(`id`))");
        // The four feedMetaData_ columns sit in the same row as the key and the sections text.
        // Only id is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoSectionFeed` (`id` TEXT NOT NULL, `sections` TEXT, `feedMetaData_id` TEXT, `feedMetaData_name` TEXT, `feedMetaData_title` TEXT, `feedMetaData_target` TEXT, PRIMARY KEY(`id`))");
        // Keyed by user_id, so at most one row exists per user_id value; inserting a second row
        // with the same value conflicts with the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FensatroTicketsFeed` (`user_id` TEXT NOT NULL, `ticketMatch` TEXT, `ticketSeason` TEXT, `membership` TEXT, PRIMARY KEY(`user_id`))");
        // pollid is declared INTEGER and is the sole primary key, so SQLite uses it as the row's
        // rowid. All 27 other columns are nullable, and each is listed again in
        // _columnsPollEntity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PollEntity` (`pollid` INTEGER NOT NULL, `pollResults` TEXT, `cid` TEXT, `lastDataFetch` INTEGER, `error` TEXT, `uid` TEXT, `pollData_pollCCResults` TEXT, `pollData_pollResults` TEXT, `pollData_fieldCcPollsExpireTime` INTEGER, `pollData_nid` INTEGER, `pollData_fieldCcStatus` TEXT, `pollData_title` TEXT, `pollData_type` TEXT, `pollData_uuid` TEXT, `pollData_fieldCcPollsChoices` TEXT, `pollData_fieldAppearInNewsFeeds` INTEGER, `pollData_vid` INTEGER, `pollData_langcode` TEXT, `pollData_promote` INTEGER, `pollData_created` INTEGER, `pollData_defaultLangcode` INTEGER, `pollData_fieldDisplayTitle` TEXT, `pollData_sticky` INTEGER, `pollData_changed` INTEGER, `pollData_status` INTEGER, `pollData_fixture_id_List` TEXT, `pollData_fieldNewsDate` INTEGER, `pollData_path_alias` TEXT, PRIMARY KEY(`pollid`))");
        // The only AUTOINCREMENT table. SQLite assigns auto_generate_id when an insert leaves it
        // null and records the highest value in sqlite_sequence, so a deleted id is never reused.
        // The column has no NOT NULL, which is why its validation entry uses notNull false.
        // Nothing here makes pollid, choice_id or user_id unique, so repeated votes are separate
        // rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PollVote` (`auto_generate_id` INTEGER PRIMARY KEY AUTOINCREMENT, `pollid` INTEGER, `choice_id` INTEGER, `user_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventCommentaryFeed` (`id` TEXT NOT NULL, `events` TEXT, `event_match_matchStatus` TEXT, `event_match_isLive` INTEGER, PRIMARY KEY(`id`))");
        // The widest table: 99 columns, all nullable apart from id, grouped by prefix. Every name,
        // type and nullability here is repeated in _columnsLeagueFeed, so adding or retyping a
        // column means editing both lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LeagueFeed` (`id` TEXT NOT NULL, `stage` TEXT, `lastUpdated` TEXT, `competition_id` TEXT, `competition_opId` TEXT, `competition_name` TEXT, `competition_competitionCode` TEXT, `competition_competitionFormat` TEXT, `competition_externalId` TEXT, `competition_country` TEXT, `tournamentCalendar_id` TEXT, `tournamentCalendar_includesVenues` TEXT, `tournamentCalendar_ocId` TEXT, `tournamentCalendar_name` TEXT, `tournamentCalendar_startDate` TEXT, `tournamentCalendar_endDate` TEXT, `tournamentCalendar_active` TEXT, `tournamentCalendar_lastUpdated` TEXT, `tournamentCalendar_includesStandings` TEXT, `tournamentCalendar_weight` INTEGER, `tournamentCalendar_tid` TEXT, `tournamentCalendar_externalId` TEXT, `tournamentCalendar_fieldCcCompetitionReference_changed` INTEGER, `tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCode` TEXT, `tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCountry` TEXT, `tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionFormat` TEXT, `tournamentCalendar_fieldCcCompetitionReference_fieldCcExternalId` TEXT, `tournamentCalendar_fieldCcCompetitionReference_fieldCcLegacyId` TEXT, `tournamentCalendar_fieldCcCompetitionReference_field_coverage` TEXT, `tournamentCalendar_fieldCcCompetitionReference_name` TEXT, `tournamentCalendar_fieldCcCompetitionReference_status` INTEGER, `tournamentCalendar_fieldCcCompetitionReference_tid` INTEGER, `tournamentCalendar_fieldCcCompetitionReference_uuid` TEXT, `tournamentCalendar_fieldCcCompetitionReference_vid` TEXT, `tournamentCalendar_fieldCcCompetitionReference_weight` INTEGER, `tournamentCalendar_fieldCcCompetitionReference_path_alias` TEXT, `tournamentCalendar_fieldCcTournamentIcon_alt` TEXT, `tournamentCalendar_fieldCcTournamentIcon_changed` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_created` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_fid` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_filemime` TEXT, `tournamentCalendar_fieldCcTournamentIcon_filename` TEXT, `tournamentCalendar_fieldCcTournamentIcon_filesize` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_height` TEXT, `tournamentCalendar_fieldCcTournamentIcon_sizes` TEXT, `tournamentCalendar_fieldCcTournamentIcon_status` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_title` TEXT, `tournamentCalendar_fieldCcTournamentIcon_uri` TEXT, `tournamentCalendar_fieldCcTournamentIcon_uriCc1280x720` TEXT, `tournamentCalendar_fieldCcTournamentIcon_uriCc640x360` TEXT, `tournamentCalendar_fieldCcTournamentIcon_uriCc960x540` TEXT, `tournamentCalendar_fieldCcTournamentIcon_uuid` TEXT, `tournamentCalendar_fieldCcTournamentIcon_width` TEXT, `tournamentCalendar_fieldCcTournamentIcon_focalPoint_x` INTEGER, `tournamentCalendar_fieldCcTournamentIcon_focalPoint_y` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_alt` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_changed` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_created` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_fid` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_filemime` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_filename` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_filesize` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_height` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_sizes` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_status` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_title` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_uri` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_uriCc1280x720` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_uriCc640x360` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_uriCc960x540` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_uuid` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_width` TEXT, `tournamentCalendar_fieldCcTournamentIconDark_focalPoint_x` INTEGER, `tournamentCalendar_fieldCcTournamentIconDark_focalPoint_y` INTEGER, `tournamentCalendar_icon_uri1x` TEXT, `tournamentCalendar_icon_uri2x` TEXT, `tournamentCalendar_icon_uri3x` TEXT, `tournamentCalendar_icon_uri1x_dark` TEXT, `tournamentCalendar_icon_uri2x_dark` TEXT, `tournamentCalendar_icon_uri3x_dark` TEXT, `tournamentCalendar_icon_uri1xShield` TEXT, `tournamentCalendar_icon_uri1xShieldDark` TEXT, `tournamentCalendar_icon_uri2xShield` TEXT, `tournamentCalendar_icon_uri2xShieldDark` TEXT, `tournamentCalendar_icon_uri3xShield` TEXT, `tournamentCalendar_icon_uri3xShieldDark` TEXT, `tournamentCalendar_icon_uri1xWide` TEXT, `tournamentCalendar_icon_uri1xWideDark` TEXT, `tournamentCalendar_icon_uri2xWide` TEXT, `tournamentCalendar_icon_uri2xWideDark` TEXT, `tournamentCalendar_icon_uri3xWide` TEXT, `tournamentCalendar_icon_uri3xWideDark` TEXT, `tournamentCalendar_competition_id` TEXT, `tournamentCalendar_competition_opId` TEXT, `tournamentCalendar_competition_name` TEXT, `tournamentCalendar_competition_competitionCode` TEXT, `tournamentCalendar_competition_competitionFormat` TEXT, `tournamentCalendar_competition_externalId` TEXT, `tournamentCalendar_competition_country` TEXT, PRIMARY KEY(`id`))");
        // Keyed by playerExternalId rather than by id. id is still NOT NULL but lies outside the
        // key, so two rows may share an id as long as their playerExternalId values differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MatchesByPlayerFeed` (`playerExternalId` TEXT NOT NULL, `matchList_date` TEXT, `id` TEXT NOT NULL, `matches` TEXT, PRIMARY KEY(`playerExternalId`))");
        // Unlike the other feed tables, which use text keys, this one uses an INTEGER key, uid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FensaTroProfileFeed` (`uid` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `roles` TEXT, PRIMARY KEY(`uid`))");
        // Keyed by id, with sport as the only other column, which is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AllowedContentFeed` (`id` TEXT NOT NULL, `sport` TEXT, PRIMARY KEY(`id`))");
        // Bookkeeping table kept apart from the ten entity tables: dropAllTables and
        // clearAllTables leave it alone, and the invalidation tracker does not observe it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity string as the row with id 42. INSERT OR REPLACE overwrites any
        // earlier row with that id, so repeated runs after a destructive rebuild still leave a
        // single row holding the current string.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7a7b1f2d090537f8d626e9bb9d45254')");
      }

      // Drops the ten entity tables in the order they are created; since no foreign keys link
      // them, the order carries no constraint. RoomOpenHelper uses this when it rebuilds instead
      // of migrating, and every stored row is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `VideoSearch`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoSectionFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `FensatroTicketsFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `PollEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PollVote`");
        _db.execSQL("DROP TABLE IF EXISTS `EventCommentaryFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `LeagueFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `MatchesByPlayerFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `FensaTroProfileFeed`");
        _db.execSQL("DROP TABLE IF EXISTS `AllowedContentFeed`");
        // Registered callbacks hear about the data loss only after all ten drops have run. The
        // null check covers the case where no callback list exists.
        if (mCallbacks != null) {
          // The size is read once before looping, so a callback added to the list during the loop
          // is not called in this pass.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables and the identity write on a new file, so callbacks can insert
      // seed rows into tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, once RoomOpenHelper's identity check has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live connection in the inherited mDatabase first, so tracker setup and user
        // onOpen callbacks that reach the database through the base class find it already set.
        mDatabase = _db;
        // Sets up the invalidation tracker's bookkeeping on this connection before user callbacks
        // run, so that changes they make can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps. It removes FTS sync triggers; none of the ten tables here is
      // an FTS table, as the empty shadow-table map in createInvalidationTracker also reflects.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because no FTS tables or views need anything restored after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called after migrations. For each table it compares the expected columns, foreign keys and
      // indices with what TableInfo.read finds in the file, and returns at the first mismatch, so
      // the tables after it go unchecked. A false result makes RoomOpenHelper throw an
      // IllegalStateException carrying the message built here instead of opening a database whose
      // shape disagrees with the entities.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity is set to the column count (2). It is only a sizing hint and does
        // not limit how many entries the map can hold.
        final HashMap<String, TableInfo.Column> _columnsVideoSearch = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are the name, the declared type, notNull, the position within the
        // primary key (1 for the first key column, 0 for a column outside the key), the default
        // value (null meaning no DEFAULT clause) and the source of the definition. Declared types
        // are compared by SQLite type affinity.
        _columnsVideoSearch.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSearch.put("itemData", new TableInfo.Column("itemData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty because the table declares no foreign keys or indices, so any foreign key or index
        // found in the file makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoSearch = new TableInfo("VideoSearch", _columnsVideoSearch, _foreignKeysVideoSearch, _indicesVideoSearch);
        // Reads the table's current definition from the open file. If the table is missing, the
        // result has no columns and cannot equal the expected info.
        final TableInfo _existingVideoSearch = TableInfo.read(_db, "VideoSearch");
        if (! _infoVideoSearch.equals(_existingVideoSearch)) {
          // The message names the table, the entity class it was built from, and both definitions
          // printed in full, so a failed open shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "VideoSearch(othermedia.android.fensatro_lib.fensatro_database.entities.streamamg.search.VideoSearch).\n"
                  + " Expected:\n" + _infoVideoSearch + "\n"
                  + " Found:\n" + _existingVideoSearch);
        }
        // Six expected columns: the key, sections and the four feedMetaData_ columns. Only id is
        // notNull and in the key.
        final HashMap<String, TableInfo.Column> _columnsVideoSectionFeed = new HashMap<String, TableInfo.Column>(6);
        _columnsVideoSectionFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSectionFeed.put("sections", new TableInfo.Column("sections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSectionFeed.put("feedMetaData_id", new TableInfo.Column("feedMetaData_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSectionFeed.put("feedMetaData_name", new TableInfo.Column("feedMetaData_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSectionFeed.put("feedMetaData_title", new TableInfo.Column("feedMetaData_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSectionFeed.put("feedMetaData_target", new TableInfo.Column("feedMetaData_target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoSectionFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoSectionFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoSectionFeed = new TableInfo("VideoSectionFeed", _columnsVideoSectionFeed, _foreignKeysVideoSectionFeed, _indicesVideoSectionFeed);
        final TableInfo _existingVideoSectionFeed = TableInfo.read(_db, "VideoSectionFeed");
        if (! _infoVideoSectionFeed.equals(_existingVideoSectionFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoSectionFeed(othermedia.android.fensatro_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed).\n"
                  + " Expected:\n" + _infoVideoSectionFeed + "\n"
                  + " Found:\n" + _existingVideoSectionFeed);
        }
        // Four expected columns, with user_id as the only key and the only non-null column; the
        // three others are nullable text.
        final HashMap<String, TableInfo.Column> _columnsFensatroTicketsFeed = new HashMap<String, TableInfo.Column>(4);
        _columnsFensatroTicketsFeed.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFensatroTicketsFeed.put("ticketMatch", new TableInfo.Column("ticketMatch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFensatroTicketsFeed.put("ticketSeason", new TableInfo.Column("ticketSeason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFensatroTicketsFeed.put("membership", new TableInfo.Column("membership", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFensatroTicketsFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFensatroTicketsFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFensatroTicketsFeed = new TableInfo("FensatroTicketsFeed", _columnsFensatroTicketsFeed, _foreignKeysFensatroTicketsFeed, _indicesFensatroTicketsFeed);
        final TableInfo _existingFensatroTicketsFeed = TableInfo.read(_db, "FensatroTicketsFeed");
        if (! _infoFensatroTicketsFeed.equals(_existingFensatroTicketsFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "FensatroTicketsFeed(othermedia.android.fensatro_lib.fensatro_database.entities.tickets.FensatroTicketsFeed).\n"
                  + " Expected:\n" + _infoFensatroTicketsFeed + "\n"
                  + " Found:\n" + _existingFensatroTicketsFeed);
        }
        // 28 entries, one per column of the PollEntity CREATE statement; a column added to the
        // table without an entry here, or the reverse, fails validation.
        final HashMap<String, TableInfo.Column> _columnsPollEntity = new HashMap<String, TableInfo.Column>(28);
        _columnsPollEntity.put("pollid", new TableInfo.Column("pollid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollResults", new TableInfo.Column("pollResults", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("lastDataFetch", new TableInfo.Column("lastDataFetch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_pollCCResults", new TableInfo.Column("pollData_pollCCResults", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_pollResults", new TableInfo.Column("pollData_pollResults", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_fieldCcPollsExpireTime", new TableInfo.Column("pollData_fieldCcPollsExpireTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_nid", new TableInfo.Column("pollData_nid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_fieldCcStatus", new TableInfo.Column("pollData_fieldCcStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_title", new TableInfo.Column("pollData_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_type", new TableInfo.Column("pollData_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_uuid", new TableInfo.Column("pollData_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_fieldCcPollsChoices", new TableInfo.Column("pollData_fieldCcPollsChoices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_fieldAppearInNewsFeeds", new TableInfo.Column("pollData_fieldAppearInNewsFeeds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_vid", new TableInfo.Column("pollData_vid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_langcode", new TableInfo.Column("pollData_langcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_promote", new TableInfo.Column("pollData_promote", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_created", new TableInfo.Column("pollData_created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_defaultLangcode", new TableInfo.Column("pollData_defaultLangcode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_fieldDisplayTitle", new TableInfo.Column("pollData_fieldDisplayTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_sticky", new TableInfo.Column("pollData_sticky", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_changed", new TableInfo.Column("pollData_changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_status", new TableInfo.Column("pollData_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_fixture_id_List", new TableInfo.Column("pollData_fixture_id_List", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_fieldNewsDate", new TableInfo.Column("pollData_fieldNewsDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollEntity.put("pollData_path_alias", new TableInfo.Column("pollData_path_alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPollEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPollEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPollEntity = new TableInfo("PollEntity", _columnsPollEntity, _foreignKeysPollEntity, _indicesPollEntity);
        final TableInfo _existingPollEntity = TableInfo.read(_db, "PollEntity");
        if (! _infoPollEntity.equals(_existingPollEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PollEntity(othermedia.android.fensatro_lib.fensatro_database.entities.poll.PollEntity).\n"
                  + " Expected:\n" + _infoPollEntity + "\n"
                  + " Found:\n" + _existingPollEntity);
        }
        // Four columns, and none is marked notNull, not even the key.
        final HashMap<String, TableInfo.Column> _columnsPollVote = new HashMap<String, TableInfo.Column>(4);
        // auto_generate_id is the key (position 1) yet notNull is false, mirroring the CREATE
        // statement, which omits NOT NULL. Setting it to true here without changing the table
        // would fail validation on every migration.
        _columnsPollVote.put("auto_generate_id", new TableInfo.Column("auto_generate_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollVote.put("pollid", new TableInfo.Column("pollid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollVote.put("choice_id", new TableInfo.Column("choice_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollVote.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPollVote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPollVote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPollVote = new TableInfo("PollVote", _columnsPollVote, _foreignKeysPollVote, _indicesPollVote);
        final TableInfo _existingPollVote = TableInfo.read(_db, "PollVote");
        if (! _infoPollVote.equals(_existingPollVote)) {
          return new RoomOpenHelper.ValidationResult(false, "PollVote(othermedia.android.fensatro_lib.fensatro_database.entities.poll.PollVote).\n"
                  + " Expected:\n" + _infoPollVote + "\n"
                  + " Found:\n" + _existingPollVote);
        }
        // Four columns; event_match_isLive is the only INTEGER column, and id is the text key.
        final HashMap<String, TableInfo.Column> _columnsEventCommentaryFeed = new HashMap<String, TableInfo.Column>(4);
        _columnsEventCommentaryFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCommentaryFeed.put("events", new TableInfo.Column("events", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCommentaryFeed.put("event_match_matchStatus", new TableInfo.Column("event_match_matchStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCommentaryFeed.put("event_match_isLive", new TableInfo.Column("event_match_isLive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventCommentaryFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventCommentaryFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventCommentaryFeed = new TableInfo("EventCommentaryFeed", _columnsEventCommentaryFeed, _foreignKeysEventCommentaryFeed, _indicesEventCommentaryFeed);
        final TableInfo _existingEventCommentaryFeed = TableInfo.read(_db, "EventCommentaryFeed");
        if (! _infoEventCommentaryFeed.equals(_existingEventCommentaryFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "EventCommentaryFeed(othermedia.android.fensatro_lib.fensatro_database.entities.events.EventCommentaryFeed).\n"
                  + " Expected:\n" + _infoEventCommentaryFeed + "\n"
                  + " Found:\n" + _existingEventCommentaryFeed);
        }
        // 99 expected columns, one for each column in the LeagueFeed CREATE statement. A name
        // present in one list and absent from the other makes equals fail and aborts the open.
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
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeagueFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLeagueFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeagueFeed = new TableInfo("LeagueFeed", _columnsLeagueFeed, _foreignKeysLeagueFeed, _indicesLeagueFeed);
        final TableInfo _existingLeagueFeed = TableInfo.read(_db, "LeagueFeed");
        if (! _infoLeagueFeed.equals(_existingLeagueFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "LeagueFeed(othermedia.android.fensatro_lib.fensatro_database.entities.fixtures.LeagueFeed).\n"
                  + " Expected:\n" + _infoLeagueFeed + "\n"
                  + " Found:\n" + _existingLeagueFeed);
        }
        // The key is playerExternalId (position 1), not id.
        final HashMap<String, TableInfo.Column> _columnsMatchesByPlayerFeed = new HashMap<String, TableInfo.Column>(4);
        _columnsMatchesByPlayerFeed.put("playerExternalId", new TableInfo.Column("playerExternalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchesByPlayerFeed.put("matchList_date", new TableInfo.Column("matchList_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is true with key position 0, matching id being NOT NULL but outside PRIMARY
        // KEY(playerExternalId).
        _columnsMatchesByPlayerFeed.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchesByPlayerFeed.put("matches", new TableInfo.Column("matches", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchesByPlayerFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchesByPlayerFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchesByPlayerFeed = new TableInfo("MatchesByPlayerFeed", _columnsMatchesByPlayerFeed, _foreignKeysMatchesByPlayerFeed, _indicesMatchesByPlayerFeed);
        final TableInfo _existingMatchesByPlayerFeed = TableInfo.read(_db, "MatchesByPlayerFeed");
        if (! _infoMatchesByPlayerFeed.equals(_existingMatchesByPlayerFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "MatchesByPlayerFeed(othermedia.android.fensatro_lib.fensatro_database.entities.matchStatsByPlayer.MatchesByPlayerFeed).\n"
                  + " Expected:\n" + _infoMatchesByPlayerFeed + "\n"
                  + " Found:\n" + _existingMatchesByPlayerFeed);
        }
        final HashMap<String, TableInfo.Column> _columnsFensaTroProfileFeed = new HashMap<String, TableInfo.Column>(4);
        // INTEGER key with notNull true, matching `uid` INTEGER NOT NULL in the CREATE statement.
        _columnsFensaTroProfileFeed.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFensaTroProfileFeed.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFensaTroProfileFeed.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFensaTroProfileFeed.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFensaTroProfileFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFensaTroProfileFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFensaTroProfileFeed = new TableInfo("FensaTroProfileFeed", _columnsFensaTroProfileFeed, _foreignKeysFensaTroProfileFeed, _indicesFensaTroProfileFeed);
        final TableInfo _existingFensaTroProfileFeed = TableInfo.read(_db, "FensaTroProfileFeed");
        if (! _infoFensaTroProfileFeed.equals(_existingFensaTroProfileFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "FensaTroProfileFeed(othermedia.android.fensatro_lib.fensatro_database.entities.fensatro_profile.FensaTroProfileFeed).\n"
                  + " Expected:\n" + _infoFensaTroProfileFeed + "\n"
                  + " Found:\n" + _existingFensaTroProfileFeed);
        }
        // Last table checked; a mismatch here is reported only if all nine tables before it
        // matched.
        final HashMap<String, TableInfo.Column> _columnsAllowedContentFeed = new HashMap<String, TableInfo.Column>(2);
        _columnsAllowedContentFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllowedContentFeed.put("sport", new TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllowedContentFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllowedContentFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllowedContentFeed = new TableInfo("AllowedContentFeed", _columnsAllowedContentFeed, _foreignKeysAllowedContentFeed, _indicesAllowedContentFeed);
        final TableInfo _existingAllowedContentFeed = TableInfo.read(_db, "AllowedContentFeed");
        if (! _infoAllowedContentFeed.equals(_existingAllowedContentFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "AllowedContentFeed(othermedia.android.fensatro_lib.fensatro_database.entities.opta.allowedContent.AllowedContentFeed).\n"
                  + " Expected:\n" + _infoAllowedContentFeed + "\n"
                  + " Found:\n" + _existingAllowedContentFeed);
        }
        // Reached only when all ten tables matched; the success result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f7a7b1f2d090537f8d626e9bb9d45254", "88dc1fd8b327946eb970dfc50e1f9a7d");
    // Gives the SQLite layer the context, the database name and the RoomOpenHelper callback built
    // above. Under SupportSQLiteOpenHelper's rules, a null name opens an in-memory database
    // instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the database builder decides which SQLite
    // implementation backs the helper; this method only supplies the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that turns writes into change notifications for observers. The table names
   * it is given must match the CREATE statements exactly, because observers and queries refer to
   * tables by these names.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no FTS tables exist, so no shadow table needs to map onto a content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema has no views, so no view has to be expanded into the tables it
    // reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The same ten tables, in the same order as createAllTables. room_master_table is left out, so
    // writes to it trigger no notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VideoSearch","VideoSectionFeed","FensatroTicketsFeed","PollEntity","PollVote","EventCommentaryFeed","LeagueFeed","MatchesByPlayerFeed","FensaTroProfileFeed","AllowedContentFeed");
  }

  /**
   * Deletes every row of the ten tables in one transaction, then checkpoints and compacts the
   * file. The tables and room_master_table themselves remain, so the schema and identity survive.
   * PollVote's AUTOINCREMENT counter in sqlite_sequence is not reset, so auto_generate_id keeps
   * rising after a clear.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database allows main-thread queries,
    // because the deletes and VACUUM block until they finish.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not yet open, which runs the
    // open-helper callbacks before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the base class transaction so the ten deletes are all-or-nothing. If a DELETE throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the deletes already
      // made.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `VideoSearch`");
      _db.execSQL("DELETE FROM `VideoSectionFeed`");
      _db.execSQL("DELETE FROM `FensatroTicketsFeed`");
      _db.execSQL("DELETE FROM `PollEntity`");
      _db.execSQL("DELETE FROM `PollVote`");
      _db.execSQL("DELETE FROM `EventCommentaryFeed`");
      _db.execSQL("DELETE FROM `LeagueFeed`");
      _db.execSQL("DELETE FROM `MatchesByPlayerFeed`");
      _db.execSQL("DELETE FROM `FensaTroProfileFeed`");
      _db.execSQL("DELETE FROM `AllowedContentFeed`");
      // Marks the transaction for commit only after all ten deletes have succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete failed: it commits if the transaction was marked successful and
      // rolls back otherwise.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. When clearAllTables runs within an outer transaction,
      // endTransaction closed only the nested level, so compaction is skipped and the space stays
      // allocated.
      if (!_db.inTransaction()) {
        // Rebuilds the database file to return the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the same VideoSearchDaoImpl for the life of this database object, creating it on the
   * first call with double-checked locking. Once the volatile field is set, every later call
   * returns it without taking the lock.
   */
  @Override
  public VideoSearchDao videoSearchDao() {
    if (feedDao != null) {
      return feedDao;
    } else {
      // The lock is the database object itself, shared by all five DAO getters, so simultaneous
      // first calls for different DAOs wait on one another while each object is built.
      synchronized(this) {
        // Checked again under the lock because another thread may have stored a DAO between the
        // unlocked check and acquiring the lock; without this second check, two instances could be
        // built and callers could hold different ones.
        if(feedDao == null) {
          feedDao = new VideoSearchDaoImpl(this);
        }
        // Returns the field while still holding the lock, so the caller gets whichever instance
        // was stored first, whether by this thread or another.
        return feedDao;
      }
    }
  }

  /**
   * Caches its VideoSectionDaoImpl in the field named pollDao. A new getter added here needs its
   * own field, because two getters sharing one field would each return whichever object the other
   * had stored.
   */
  @Override
  public VideoSectionDao videoSectionDao() {
    // Same pattern; videoSectionDao builds and returns a VideoSectionDaoImpl.
    if (pollDao != null) {
      return pollDao;
    } else {
      synchronized(this) {
        if(pollDao == null) {
          pollDao = new VideoSectionDaoImpl(this);
        }
        return pollDao;
      }
    }
  }

  /**
   * Caches its TicketsFeedDaoImpl in the field named eventDao; the unlocked read and the re-check
   * under the lock both refer to that field.
   */
  @Override
  public TicketsFeedDao ticketsDao() {
    // Same pattern; ticketsDao builds and returns a TicketsFeedDaoImpl.
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new TicketsFeedDaoImpl(this);
        }
        return eventDao;
      }
    }
  }

  /**
   * Caches its ProfileFeedDaoImpl in the field named matchDao; that field must not be shared with
   * another getter, for the same reason as the other caches.
   */
  @Override
  public ProfileFeedDao profileFeedDao() {
    // Same pattern; profileFeedDao builds and returns a ProfileFeedDaoImpl.
    if (matchDao != null) {
      return matchDao;
    } else {
      synchronized(this) {
        if(matchDao == null) {
          matchDao = new ProfileFeedDaoImpl(this);
        }
        return matchDao;
      }
    }
  }

  /**
   * Same once-only creation for LeagueFeedDaoImpl. Here the field and the method share the name
   * leagueDao, and every unqualified leagueDao inside the body reads or writes the field.
   */
  @Override
  public LeagueFeedDao leagueDao() {
    if (leagueDao != null) {
      return leagueDao;
    } else {
      synchronized(this) {
        if(leagueDao == null) {
          leagueDao = new LeagueFeedDaoImpl(this);
        }
        return leagueDao;
      }
    }
  }

  /**
   * Declares, for each of nine DAO classes, which type converters must be supplied through the
   * database builder. Every list is empty, so none is required. EmptyDaoB, BaseTicketDao,
   * BaseMetaDao and EmptyDaoA appear here although this class has no getter for them.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The map itself is a mutable HashMap, but each value is the immutable empty list from
    // Collections, so adding to an entry throws UnsupportedOperationException.
    _typeConvertersMap.put(VideoSearchDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VideoSectionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TicketsFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EmptyDaoB.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BaseTicketDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BaseMetaDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LeagueFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ProfileFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EmptyDaoA.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specifications are needed; the set is created empty and returned as it is.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Supplies no automatic migrations, so moving an older file to version 9 depends on whatever
   * migrations or destructive fallback the builder configured. The autoMigrationSpecs argument is
   * not read.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over a zero-length array gives a fixed-size empty list: reading it works, but
    // any add throws UnsupportedOperationException.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }
}
