/*
 * Room DAO for MerchandiseFeed around a ClubDatabase. Reads run lazily through
 * MerchandiseFeedCallable inside a Maybe. Inserts go through MerchandiseFeedInsertionAdapter and
 * deletes through a shared delete statement, each write wrapped in its own transaction.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

import fensatro.database.converters.FeedItemListConverter;
import fensatro.database.converters.MerchandiseListConverter;
import fensatro.database.converters.PromotionListConverter;
import io.reactivex.Maybe;

public final class MerchandiseDaoImpl implements MerchandiseFeedDao {

  public final RoomDatabase database;

  public final MerchandiseFeedInsertionAdapter merchandiseInsertAdapter;

  public final MerchandiseDeleteStatement merchandiseDeleteStatement;

  /**
   * Converter instances kept on the DAO; the callable decodes through the converters' static
   * fromJson methods instead.
   */
  public final PromotionListConverter promotionConverter = new PromotionListConverter();

  public final MerchandiseListConverter merchandiseConverter = new MerchandiseListConverter();

  public final FeedItemListConverter feedItemsConverter = new FeedItemListConverter();

  public MerchandiseDaoImpl(ClubDatabase database) {
    this.database = database;
    this.merchandiseInsertAdapter = new MerchandiseFeedInsertionAdapter(this, database);
    this.merchandiseDeleteStatement = new MerchandiseDeleteStatement(database);
  }

  @Override
  public Maybe<MerchandiseFeed> getAll() {
    final String _sql = "SELECT * FROM MerchandiseFeed ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs until subscription; the callable holds the acquired query and releases it when
    // finalized.
    return Maybe.fromCallable(new MerchandiseFeedCallable(this, _statement));
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in finally, so the shared statement slot is
    // freed whether or not the delete throws.
    SupportSQLiteStatement _stmt = this.merchandiseDeleteStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.merchandiseDeleteStatement.release(_stmt);
    }
  }

  @Override
  public void insert(MerchandiseFeed merchandiseFeed) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // A failing insert skips setTransactionSuccessful, so endTransaction rolls the write back.
      this.merchandiseInsertAdapter.insert(merchandiseFeed);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
