/*
 * Opens and checks the SQLite file behind the SSO database and hands out its DAO. createOpenHelper
 * wraps a RoomOpenHelper delegate that builds the three tables, drops them on destructive
 * fallback, validates their layout and relays lifecycle events to registered callbacks. onOpen
 * wires the invalidation tracker to the opened file. clearAllTables empties all three tables in
 * one transaction, and sso_dao lazily builds one SSO_Dao_Impl bound to this database. The table
 * names in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables have to stay in step.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso;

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

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.dao.SSO_Dao;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.dao.SSO_Dao_Impl;

/**
 * RoomDatabase for the SSO tables (AuthToken, InspectAuthToken, UserInfo) at schema version 6,
 * written in the form Room generates, since no annotation processor runs in this build.
 */
public final class SSODatabase_Impl extends SSODatabase {
  /**
   * Volatile so that a DAO built by one thread in sso_dao is seen fully built by another thread
   * that skips the lock.
   */
  private volatile SSO_Dao _sSODao;

  /**
   * Returns the factory's helper for configuration.name; the RoomOpenHelper callback runs the
   * delegate below when the file is created, upgraded or opened.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 6, one table per entity of the @Database list. With no migration registered,
    // an older file is dropped and rebuilt when the builder allows destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Runs for a new file and again after dropAllTables on destructive fallback; IF NOT EXISTS
      // leaves tables that are already present untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // username is the NOT NULL key and expiresIn the only INTEGER column; this column list
        // must match the AuthToken insert and read code in SSO_Dao_Impl and the validation map
        // below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AuthToken` (`username` TEXT NOT NULL, `tokenType` TEXT, `audience` TEXT, `expiresIn` INTEGER, `accessToken` TEXT, `accessTokenIssuedUtc` TEXT, `accessTokenExpiresUtc` TEXT, `refreshToken` TEXT, `refreshTokenIssuedUtc` TEXT, `refreshTokenExpiresUtc` TEXT, `access_token_streamamg` TEXT, PRIMARY KEY(`username`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InspectAuthToken` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`sub` TEXT NOT NULL, `givenName` TEXT, `familyName` TEXT, `email` TEXT, `birthdate` TEXT, PRIMARY KEY(`sub`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash. RoomOpenHelper compares it on open with the hash it was given,
        // passed twice after the delegate as identity and legacy hash, and refuses a file whose
        // stored hash differs from both.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3bc91e67f7a36e9ef50e53e11ed2fbff')");
      }

      // Tables are dropped first, then each callback's onDestructiveMigration sees the emptied
      // file.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AuthToken`");
        _db.execSQL("DROP TABLE IF EXISTS `InspectAuthToken`");
        _db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a new file, so callbacks see the tables already present.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker setup, which works on this handle; callbacks
        // run last, so they receive a database whose change tracking is already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content sync triggers before migrations run; none of these three
        // tables is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table the file holds with the layout createAllTables builds, and refuses the
      // file at the first difference.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, NOT NULL flag, position in the primary key (0 for none),
        // default and origin; username is the only key column, at position 1.
        final HashMap<String, TableInfo.Column> _columnsAuthToken = new HashMap<String, TableInfo.Column>(11);
        _columnsAuthToken.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthToken.put("tokenType", new TableInfo.Column("tokenType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthToken.put("audience", new TableInfo.Column("audience", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthToken.put("expiresIn", new TableInfo.Column("expiresIn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthToken.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthToken.put("accessTokenIssuedUtc", new TableInfo.Column("accessTokenIssuedUtc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthToken.put("accessTokenExpiresUtc", new TableInfo.Column("accessTokenExpiresUtc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthToken.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthToken.put("refreshTokenIssuedUtc", new TableInfo.Column("refreshTokenIssuedUtc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthToken.put("refreshTokenExpiresUtc", new TableInfo.Column("refreshTokenExpiresUtc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthToken.put("access_token_streamamg", new TableInfo.Column("access_token_streamamg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoAuthToken = new TableInfo("AuthToken", _columnsAuthToken, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the layout the file actually has for this table.
        final TableInfo _existingAuthToken = TableInfo.read(_db, "AuthToken");
        // TableInfo equality compares columns, foreign keys and indices. For example, a file whose
        // AuthToken lacks access_token_streamamg reads back ten columns, so the check fails and
        // the message lists both layouts.
        if (! _infoAuthToken.equals(_existingAuthToken)) {
          return new RoomOpenHelper.ValidationResult(false, "AuthToken(othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken).\n"
                  + " Expected:\n" + _infoAuthToken + "\n"
                  + " Found:\n" + _existingAuthToken);
        }
        final HashMap<String, TableInfo.Column> _columnsInspectAuthToken = new HashMap<String, TableInfo.Column>(1);
        _columnsInspectAuthToken.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoInspectAuthToken = new TableInfo("InspectAuthToken", _columnsInspectAuthToken, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingInspectAuthToken = TableInfo.read(_db, "InspectAuthToken");
        if (! _infoInspectAuthToken.equals(_existingInspectAuthToken)) {
          return new RoomOpenHelper.ValidationResult(false, "InspectAuthToken(othermedia.android.clubcast_lib.fensatro_database.entities.sso.InspectAuthToken).\n"
                  + " Expected:\n" + _infoInspectAuthToken + "\n"
                  + " Found:\n" + _existingInspectAuthToken);
        }
        // sub is the UserInfo key; the four profile columns are nullable text.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsUserInfo.put("sub", new TableInfo.Column("sub", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("givenName", new TableInfo.Column("givenName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("familyName", new TableInfo.Column("familyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("birthdate", new TableInfo.Column("birthdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUserInfo = TableInfo.read(_db, "UserInfo");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfo(othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3bc91e67f7a36e9ef50e53e11ed2fbff", "3bc91e67f7a36e9ef50e53e11ed2fbff");
    // The name and callback come from the builder's configuration; the factory chosen there
    // creates the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist here, so both maps are empty and only the three base
    // tables are tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AuthToken","InspectAuthToken","UserInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AuthToken`");
      _db.execSQL("DELETE FROM `InspectAuthToken`");
      _db.execSQL("DELETE FROM `UserInfo`");
      super.setTransactionSuccessful();
    } finally {
      // The finally runs even when a delete fails: the transaction ends, a full WAL checkpoint
      // writes logged pages into the main file, and its cursor is closed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * SSO_Dao needs no type converters, so it maps to an empty list.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SSO_Dao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * No auto-migrations are declared, so the list is empty.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Double-checked locking: the unlocked read covers the common case, and the second check inside
   * the lock keeps two threads from each building a DAO.
   */
  @Override
  public SSO_Dao sso_dao() {
    if (_sSODao != null) {
      return _sSODao;
    } else {
      synchronized(this) {
        if(_sSODao == null) {
          _sSODao = new SSO_Dao_Impl(this);
        }
        return _sSODao;
      }
    }
  }
}
