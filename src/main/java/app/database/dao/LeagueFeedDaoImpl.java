/*
 * Implements the league feed DAO over a RoomDatabase. A lookup binds the id into a pooled
 * RoomSQLiteQuery and wraps the read in a lazy Maybe. An insert runs the insert adapter inside a
 * transaction. The dao owns one instance of each list converter and passes itself to the insert
 * adapter and the query callable.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import fensatro.database.converters.SizeListConverter;
import fensatro.database.converters.StageListConverter;
import fensatro.database.converters.StringListConverter;

import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed;
import io.reactivex.Maybe;


public final class LeagueFeedDaoImpl
    implements LeagueFeedDao {
  
  public final RoomDatabase database;

  public final LeagueFeedInsertAdapter insertAdapter;

  public final StageListConverter stageConverter = new StageListConverter();

  public final StringListConverter roleConverter = new StringListConverter();

  public final SizeListConverter sizeConverter = new SizeListConverter();

  public LeagueFeedDaoImpl(FensatroDatabaseBase database) {
    this.database = database;
    // Field initializers run before this body, so the converters are already set when the adapter
    // receives this partly built dao.
    this.insertAdapter = new LeagueFeedInsertAdapter(this, database);
    new LeagueFeedDeleteStatement(database);
  }

  /**
   * These static accessors return the given dao's fields and throw NullPointerException when dao
   * is null.
   */
  public static RoomDatabase getDatabase(LeagueFeedDaoImpl dao) {
    return dao.database;
  }

  public static SizeListConverter getSizeConverter(LeagueFeedDaoImpl dao) {
    return dao.sizeConverter;
  }

  public static StageListConverter getStageConverter(LeagueFeedDaoImpl dao) {
    return dao.stageConverter;
  }

  public static StringListConverter getRoleConverter(LeagueFeedDaoImpl dao) {
    return dao.roleConverter;
  }

  @Override
  public Maybe<LeagueFeed> selectById(String id) {
    final String _sql = "SELECT * FROM LeagueFeed WHERE id = (?)";
    // The pooled query is sized for one argument, and SQLite placeholders are numbered from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is bound as SQL NULL, and since NULL = NULL is not true, the Maybe then completes
    // without a value.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // LeagueFeedQueryCallable receives this dao and the bound statement.
    return Maybe.fromCallable(new LeagueFeedQueryCallable(this, _statement));
  }

  @Override
  public void insert(LeagueFeed leagueFeed) {
    // Room refuses to run this inside a suspending transaction. If insert throws, endTransaction
    // runs without the success mark and the write is rolled back.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      insertAdapter.insert(leagueFeed);
      this.database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
