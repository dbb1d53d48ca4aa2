/*
 * Implements VideoSearchDao over a Room database, storing each VideoSearch as an id plus its item
 * list converted to text. Inserts use an inline insertion adapter, and deletes reuse a shared
 * DeleteVideoSearchStatement. getById defers the query to a VideoSearchQueryCallable inside a
 * Maybe, and that callable reads its converter from this DAO.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import fensatro.database.converters.ItemDatumListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch;
import io.reactivex.Maybe;


public final class VideoSearchDaoImpl implements VideoSearchDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<VideoSearch> __insertionAdapterOfVideoSearch;

  /**
   * Public so that VideoSearchQueryCallable can parse itemData with the same converter that wrote
   * it.
   */
  public final ItemDatumListConverter __itemDatumListConverter = new ItemDatumListConverter();

  public final DeleteVideoSearchStatement __deleteVideoSearchStatement;

  public VideoSearchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoSearch = new EntityInsertionAdapter<VideoSearch>(__db) {
      @Override
      public String createQuery() {
        // A row conflicting on a unique key is replaced, and bind indexes 1 and 2 follow the
        // column order given here.
        return "INSERT OR REPLACE INTO `VideoSearch` (`id`,`itemData`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoSearch value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        // A null result from the converter stores NULL in itemData.
        _tmp = __itemDatumListConverter.toJson32(value.getItemData());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__deleteVideoSearchStatement = new DeleteVideoSearchStatement(__db);
  }

  @Override
  public void insert(final VideoSearch feeds) {
    // Room throws if this is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoSearch.insert(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteVideoSearchStatement.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The delete is committed only if it does not throw, and the statement goes back to the shared
    // slot in finally either way.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteVideoSearchStatement.release(_stmt);
    }
  }

  @Override
  public Maybe<VideoSearch> getById(final String id) {
    final String _sql = "SELECT * FROM VideoSearch WHERE id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The lookup runs at subscription time and emits the row, or completes empty when no row
    // matches.
    return Maybe.fromCallable(new VideoSearchQueryCallable(this, _statement));
  }
}
