/*
 * Reads, deletes and inserts EventCommentaryFeed rows keyed by id in the ClubDatabase. The read
 * binds the id into a query and hands it to EventFeedQuery, which runs only when the returned
 * Maybe is subscribed. The delete reuses a shared EventCommentaryDeleteStatement, and the insert
 * goes through EventCommentaryInsertAdapter. Both writes run inside a database transaction.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import fensatro.database.converters.EventListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;

import uk.co.zenvetor.club_database.ClubDatabase;
import io.reactivex.Maybe;

public final class EventCommentaryFeedDaoImpl implements EventCommentaryDao {
  /**
   * Package-visible so EventFeedQuery can run its cursor query against this same database.
   */
  final RoomDatabase database;

  private final EventCommentaryInsertAdapter insertionAdapter;

  /**
   * Package-visible for EventFeedQuery, which reaches it before decoding the events column.
   */
  final EventListConverter feedConverter = new EventListConverter();

  private final EventCommentaryDeleteStatement deleteStatement;

  public EventCommentaryFeedDaoImpl(ClubDatabase database) {
    this.database = database;
    this.insertionAdapter = new EventCommentaryInsertAdapter(this, database);
    this.deleteStatement = new EventCommentaryDeleteStatement(database);
  }

  @Override
  public Maybe<EventCommentaryFeed> getEventCommentaryById(String id) {
    final String _sql = "SELECT * FROM EventCommentaryFeed WHERE id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds SQL NULL, and `id = NULL` is never true in SQLite, so no row comes back and
    // the Maybe completes empty.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return Maybe.fromCallable(new EventFeedQuery(this, _statement));
  }

  @Override
  public void deleteEventCommentaryById(String id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    // The statement is bound before the transaction opens. The finally block ends the transaction,
    // which rolls back if setTransactionSuccessful was not reached, and then returns the statement
    // to the shared pool for the next delete.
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
  public void insertEventCommentary(EventCommentaryFeed eventFeed) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(eventFeed);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
