/*
 * Reads, inserts and deletes Match rows keyed by id in the ClubDatabase. getMatchById binds the id
 * into a query and leaves running it to MatchQuery, which executes when the Maybe is subscribed.
 * insertMatch and deleteMatchById run synchronously inside a transaction, using
 * MatchInsertionAdapter and a shared MatchDeleteStatement. The converter fields hold one instance
 * per list type. The static accessors at the end let other classes in this package read the
 * private database and converters.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import fensatro.database.converters.CardListConverter;
import fensatro.database.converters.ContestantListConverter;
import fensatro.database.converters.DivisionListConverter;
import fensatro.database.converters.GoalListConverter;
import fensatro.database.converters.LineUpListConverter;
import fensatro.database.converters.MatchOfficialListConverter;
import fensatro.database.converters.PeriodListConverter;
import fensatro.database.converters.PollDataListConverter;
import fensatro.database.converters.SizeListConverter;
import fensatro.database.converters.StringListConverter;
import fensatro.database.converters.SubstituteListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

import uk.co.zenvetor.club_database.ClubDatabase;
import io.reactivex.Maybe;

public final class MatchDaoImpl implements MatchDao {
  /**
   * Private; other classes in the package can reach it only through getDatabase.
   */
  private final RoomDatabase database;

  private final MatchInsertionAdapter insertionAdapter;

  /**
   * One converter instance per list type, created with the DAO and kept for its lifetime. Like the
   * database, each is private and exposed only through a static accessor below.
   */
  private final StringListConverter stringListConverter = new StringListConverter();

  private final ContestantListConverter contestantListConverter = new ContestantListConverter();

  private final PollDataListConverter pollDataListConverter = new PollDataListConverter();

  private final SizeListConverter sizeListConverter = new SizeListConverter();

  private final DivisionListConverter divisionListConverter = new DivisionListConverter();

  private final GoalListConverter goalListConverter = new GoalListConverter();

  private final CardListConverter cardListConverter = new CardListConverter();

  private final SubstituteListConverter substituteListConverter = new SubstituteListConverter();

  private final LineUpListConverter lineUpListConverter = new LineUpListConverter();

  private final PeriodListConverter periodListConverter = new PeriodListConverter();

  private final MatchOfficialListConverter matchOfficialListConverter = new MatchOfficialListConverter();

  private final MatchDeleteStatement deleteStatement;

  /**
   * Field initialisers run before this body, so every converter already exists when the insertion
   * adapter is handed this DAO. The delete statement needs only the database.
   */
  public MatchDaoImpl(ClubDatabase database) {
    this.database = database;
    this.insertionAdapter = new MatchInsertionAdapter(this, database);
    this.deleteStatement = new MatchDeleteStatement(database);
  }

  @Override
  public Maybe<Match> getMatchById(String id) {
    // Binding NULL for a null id yields `id = NULL`, which SQLite never treats as true, so the
    // lookup finds nothing.
    final String _sql = "SELECT * FROM Match WHERE id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // Nothing is queried here. MatchQuery executes the bound statement each time the Maybe is
    // subscribed.
    return Maybe.fromCallable(new MatchQuery(this, _statement));
  }

  @Override
  public void insertMatch(Match match) {
    // Throws if the calling thread is inside a suspending transaction; this blocking insert must
    // run outside one.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs inside the transaction. If the adapter throws, setTransactionSuccessful is skipped
      // and endTransaction rolls the insert back.
      insertionAdapter.insert(match);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteMatchById(String id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    // The shared statement is taken and bound before the transaction opens. It is released in
    // finally after the transaction ends, so it goes back for reuse whether the delete succeeds or
    // throws.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  /**
   * Each static accessor takes the DAO as a parameter and returns one of its private fields. This
   * gives other classes in the package read access without widening the fields' visibility.
   */
  static RoomDatabase getDatabase(MatchDaoImpl dao) {
    return dao.database;
  }

  static StringListConverter getStringListConverter(MatchDaoImpl dao) {
    return dao.stringListConverter;
  }

  static ContestantListConverter getContestantListConverter(MatchDaoImpl dao) {
    return dao.contestantListConverter;
  }

  static PollDataListConverter getPollDataListConverter(MatchDaoImpl dao) {
    return dao.pollDataListConverter;
  }

  static SizeListConverter getSizeListConverter(MatchDaoImpl dao) {
    return dao.sizeListConverter;
  }

  static DivisionListConverter getDivisionListConverter(MatchDaoImpl dao) {
    return dao.divisionListConverter;
  }

  static GoalListConverter getGoalListConverter(MatchDaoImpl dao) {
    return dao.goalListConverter;
  }

  static CardListConverter getCardListConverter(MatchDaoImpl dao) {
    return dao.cardListConverter;
  }

  static SubstituteListConverter getSubstituteListConverter(MatchDaoImpl dao) {
    return dao.substituteListConverter;
  }

  static LineUpListConverter getLineUpListConverter(MatchDaoImpl dao) {
    return dao.lineUpListConverter;
  }

  static PeriodListConverter getPeriodListConverter(MatchDaoImpl dao) {
    return dao.periodListConverter;
  }

  static MatchOfficialListConverter getMatchOfficialListConverter(MatchDaoImpl dao) {
    return dao.matchOfficialListConverter;
  }
}
