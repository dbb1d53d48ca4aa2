/*
 * Room DAO for EventTimelineFeed rows, built by hand around a ClubDatabase. Reads go through a
 * Maybe that runs EventTimelineQueryCallable on subscription. Inserts go through
 * EventTimelineInsertAdapter and deletes through a shared delete statement, each inside its own
 * transaction. The list converters live on this instance and are exposed through static getters
 * that take the DAO, for code that holds a DAO reference.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

import fensatro.database.converters.FieldCcPollsChoiceListConverter;
import fensatro.database.converters.FieldTagListConverter;
import fensatro.database.converters.PollResultListConverter;
import fensatro.database.converters.QuestionListConverter;
import fensatro.database.converters.SizeListConverter;
import fensatro.database.converters.StringListConverter;
import io.reactivex.Maybe;

public final class EventTimelineDaoImpl implements EventTimelineFeedDao {
  public final RoomDatabase database;

  public final EventTimelineInsertAdapter eventTimelineInsertAdapter;

  public final EventTimelineFeedDeleteStatement eventTimelineDeleteStatement;

  /**
   * One converter instance per list-typed column; each is created with the DAO and never replaced.
   */
  public final PollResultListConverter converterC = new PollResultListConverter();

  public final FieldCcPollsChoiceListConverter converterD = new FieldCcPollsChoiceListConverter();

  public final FieldTagListConverter converterE = new FieldTagListConverter();

  public final QuestionListConverter converterF = new QuestionListConverter();

  public final StringListConverter converterG = new StringListConverter();

  public final SizeListConverter converterH  = new SizeListConverter();

  public EventTimelineDaoImpl(ClubDatabase database) {
    this.database = database;
    this.eventTimelineInsertAdapter = new EventTimelineInsertAdapter(this, database);
    this.eventTimelineDeleteStatement = new EventTimelineFeedDeleteStatement(database);
  }

  @Override
  public Maybe<List<EventTimelineFeed>> loadAll() {
    final String _sql = "SELECT * FROM EventTimelineFeed ";
    // Zero bind arguments; the query only executes when the returned Maybe is subscribed, not
    // here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new EventTimelineQueryCallable(this, _statement));
  }

  @Override
  public void insertAll(List<EventTimelineFeed> feed) {
    // Room rejects this blocking call if a coroutine-style transaction is open on the thread.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every row lands or, on an
      // exception, none do.
      this.eventTimelineInsertAdapter.insert(feed);
      this.database.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful rolls the transaction back.
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block, so it
    // goes back to the shared slot even if the delete throws.
    SupportSQLiteStatement _stmt = this.eventTimelineDeleteStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.eventTimelineDeleteStatement.release(_stmt);
    }
  }

  // static accessors for the DAO's fields
  public static RoomDatabase getDatabase(EventTimelineDaoImpl dao) {
    return dao.database;
  }

  public static QuestionListConverter getConverterF(EventTimelineDaoImpl dao) {
    return dao.converterF;
  }

  public static PollResultListConverter getConverterC(EventTimelineDaoImpl dao) {
    return dao.converterC;
  }

  public static SizeListConverter getConverterH(EventTimelineDaoImpl dao) {
    return dao.converterH;
  }

  public static StringListConverter getConverterG(EventTimelineDaoImpl dao) {
    return dao.converterG;
  }

  public static FieldCcPollsChoiceListConverter getConverterD(EventTimelineDaoImpl dao) {
    return dao.converterD;
  }

  public static FieldTagListConverter getConverterE(EventTimelineDaoImpl dao) {
    return dao.converterE;
  }
}
