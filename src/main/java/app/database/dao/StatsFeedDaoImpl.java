/*
 * Implements StatsFeedDao by hand against a Room database. Inserts go through a
 * StatsFeedInsertionAdapter built with this DAO, and deletes reuse a shared
 * DeleteStatsFeedStatement. Lookups bind the id into a pooled query that a StatsFeedQueryCallable
 * runs later inside a Maybe. Each write runs in its own transaction, which is committed only when
 * the statement finishes without throwing.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import fensatro.database.converters.ContestantListConverter;
import fensatro.database.converters.DivisionListConverter;
import fensatro.database.converters.CardListConverter;
import fensatro.database.converters.GoalListConverter;
import fensatro.database.converters.LineUpListConverter;
import fensatro.database.converters.MatchOfficialListConverter;
import fensatro.database.converters.PeriodListConverter;
import fensatro.database.converters.PollDataListConverter;
import fensatro.database.converters.SizeListConverter;
import fensatro.database.converters.StringListConverter;
import fensatro.database.converters.SubstituteListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;


import uk.co.zenvetor.club_database.ClubDatabase;
import io.reactivex.Maybe;

public final class StatsFeedDaoImpl implements StatsFeedDao {
  public final RoomDatabase __db;

  public final StatsFeedInsertionAdapter __insertionAdapterOfStatsFeed;

  /**
   * One converter of each kind is created per DAO, held as public fields on the object handed to
   * both the insertion adapter and the query callable.
   */
  public final StringListConverter __stringListConverter = new StringListConverter();

  public final ContestantListConverter __contestantListConverter = new ContestantListConverter();

  public final PollDataListConverter __pollDataListConverter = new PollDataListConverter();

  public final SizeListConverter __sizeListConverter = new SizeListConverter();

  public final DivisionListConverter __divisionListConverter = new DivisionListConverter();

  public final GoalListConverter __goalListConverter = new GoalListConverter();

  public final CardListConverter __cardListConverter = new CardListConverter();

  public final SubstituteListConverter __substituteListConverter = new SubstituteListConverter();

  public final LineUpListConverter __lineUpListConverter = new LineUpListConverter();

  public final PeriodListConverter __periodListConverter = new PeriodListConverter();

  public final MatchOfficialListConverter __matchOfficialListConverter = new MatchOfficialListConverter();

  public final DeleteStatsFeedStatement __deleteStatsFeedStatement;

  /**
   * Takes a ClubDatabase, which the delete statement's constructor requires, but stores it as a
   * RoomDatabase.
   */
  public StatsFeedDaoImpl(ClubDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatsFeed = new StatsFeedInsertionAdapter(this, __db);
    this.__deleteStatsFeedStatement = new DeleteStatsFeedStatement(__db);
  }

  @Override
  public void insert(final StatsFeed feeds) {
    // Room throws if this is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatsFeed.insert(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteStatsFeedStatement.acquire();
    // A null id binds SQL NULL, and since NULL never equals anything in SQL, such a call deletes
    // no rows.
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The id is bound before the transaction opens, and release in finally returns the statement
    // even if the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteStatsFeedStatement.release(_stmt);
    }
  }

  @Override
  public Maybe<StatsFeed> getById(final String id) {
    final String _sql = "SELECT * FROM StatsFeed WHERE id = (?)";
    // The pooled query is sized for exactly one argument, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with deleteById, a null id binds NULL, so the query matches no row.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query runs only when the Maybe is subscribed.
    return Maybe.fromCallable(new StatsFeedQueryCallable(this, _statement));
  }
}
