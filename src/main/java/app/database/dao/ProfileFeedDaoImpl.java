/*
 * Implements the profile DAO. selectAll wraps a query with no arguments in a lazy Maybe backed by
 * ProfileFeedQueryCallable. insert runs ProfileFeedInsertAdapter in a transaction. Both helpers
 * reach the database and the one shared roleConverter through this dao.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import fensatro.database.converters.StringListConverter;

import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase;
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed;
import io.reactivex.Maybe;


public final class ProfileFeedDaoImpl
    implements ProfileFeedDao {
  
  public final RoomDatabase database;

  public final ProfileFeedInsertAdapter insertAdapter;

  public final StringListConverter roleConverter = new StringListConverter();

  public ProfileFeedDaoImpl(FensatroDatabaseBase database) {
    this.database = database;
    // The field initializer has already created roleConverter, so the adapter can use it through
    // this reference.
    this.insertAdapter = new ProfileFeedInsertAdapter(this, database);
    new ProfileFeedDeleteStatement(database);
  }

  @Override
  public Maybe<ClubCastProfileFeed> selectAll() {
    final String _sql = "SELECT * FROM FensaTroProfileFeed";
    // The query takes zero bound arguments. Maybe.fromCallable defers the read until subscription,
    // and it runs again on each subscribe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new ProfileFeedQueryCallable(this, _statement));
  }

  @Override
  public void insert(ClubCastProfileFeed fensaTroProfileFeed) {
    // The transaction commits only when setTransactionSuccessful is reached. An exception from the
    // adapter rolls the insert back.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      insertAdapter.insert(fensaTroProfileFeed);
      this.database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
