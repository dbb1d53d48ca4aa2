/*
 * Reads, deletes and inserts MatchListFeed rows keyed by their matchList_date column. The read
 * binds the date into a query that MatchListFeedQuery runs on subscription. The delete binds the
 * same date into the shared MatchListFeedDeleteStatement. The insert uses MatchListInsertAdapter,
 * and both writes run in a transaction that rolls back if the step throws.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import fensatro.database.converters.MatchListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;

import uk.co.zenvetor.club_database.ClubDatabase;
import io.reactivex.Maybe;

public final class MatchListFeedDaoImpl implements MatchListDao {
  /**
   * Package-visible so MatchListFeedQuery can query through it and read matchListConverter.
   */
  final RoomDatabase database;

  private final MatchListInsertAdapter insertionAdapter;

  final MatchListConverter matchListConverter = new MatchListConverter();

  private final MatchListFeedDeleteStatement deleteStatement;

  public MatchListFeedDaoImpl(ClubDatabase database) {
    this.database = database;
    this.insertionAdapter = new MatchListInsertAdapter(this, database);
    // the delete-all statement is created but not kept
    new MatchListFeedDeleteAllStatement(database);
    this.deleteStatement = new MatchListFeedDeleteStatement(database);
  }

  @Override
  public Maybe<MatchListFeed> getMatchListByDate(String matchListDate) {
    // Matches on matchList_date, not on id. A null date binds NULL, matches no row, and leaves the
    // Maybe empty.
    final String _sql = "SELECT * FROM MatchListFeed  WHERE matchList_date = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (matchListDate == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, matchListDate);
    }
    return Maybe.fromCallable(new MatchListFeedQuery(this, _statement));
  }

  @Override
  public void deleteMatchListByDate(String matchListDate) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    if (matchListDate == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, matchListDate);
    }
    // The statement is bound before the transaction opens. In finally, the transaction is ended
    // first and the statement is released back for reuse afterwards.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void insertMatchList(MatchListFeed matchListFeed) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(matchListFeed);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
