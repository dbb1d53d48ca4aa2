/*
 * Implements the tickets DAO. A lookup binds user_id into a pooled one-argument query and defers
 * the read to TicketsFeedQueryCallable through a Maybe. An insert runs TicketsFeedInsertAdapter in
 * a transaction. The dao holds one converter each for matches, seasons and memberships, which the
 * adapter and the callable both reach through it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import fensatro.database.converters.MembershipListConverter;
import fensatro.database.converters.TicketMatchListConverter;
import fensatro.database.converters.TicketSeasonListConverter;

import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase;
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.FensatroTicketsFeed;
import io.reactivex.Maybe;


public final class TicketsFeedDaoImpl
    implements TicketsFeedDao {
  
  public final RoomDatabase database;

  public final TicketsFeedInsertAdapter insertAdapter;

  public final TicketMatchListConverter matchConverter = new TicketMatchListConverter();

  public final TicketSeasonListConverter seasonConverter = new TicketSeasonListConverter();

  public final MembershipListConverter membershipConverter = new MembershipListConverter();

  public TicketsFeedDaoImpl(FensatroDatabaseBase database) {
    this.database = database;
    // The three converters come from field initializers, so they exist before the adapter receives
    // this reference.
    this.insertAdapter = new TicketsFeedInsertAdapter(this, database);
    new TicketsFeedDeleteStatement(database);
  }

  @Override
  public Maybe<FensatroTicketsFeed> selectByUserId(String user_id) {
    final String _sql = "SELECT * FROM FensatroTicketsFeed WHERE user_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL for a null user_id yields no match and an empty Maybe, not an error.
    if (user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user_id);
    }
    return Maybe.fromCallable(new TicketsFeedQueryCallable(this, _statement));
  }

  @Override
  public void insert(FensatroTicketsFeed fensatroTicketsFeed) {
    // This must not run inside a suspending transaction. Without setTransactionSuccessful,
    // endTransaction rolls back any partial insert.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      insertAdapter.insert(fensatroTicketsFeed);
      this.database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
