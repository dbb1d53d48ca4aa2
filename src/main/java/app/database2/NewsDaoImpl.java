/*
 * Implements the news data-access operations over one Room database: inserts of category full
 * lists, category lists and news items, deletes by id or of all categories, and reads returned as
 * Maybe. Insert adapters and delete statements are built once in the constructor and reused;
 * adapters and read callables receive this instance so they can reach the converters held in its
 * fields. Every write asserts it is not inside a suspending transaction, runs in its own
 * transaction and commits only if the statement finishes without throwing. Reads touch the
 * database only when the returned Maybe is subscribed.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import fensatro.database.converters.ContentListConverter;
import fensatro.database.converters.ExtraListConverter;
import fensatro.database.converters.FieldImageMediaListConverter;
import fensatro.database.converters.FieldTagListConverter;
import fensatro.database.converters.ItemListConverter;
import fensatro.database.converters.SizeListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;


import uk.co.zenvetor.club_database.ClubDatabase;
import io.reactivex.Maybe;

public final class NewsDaoImpl implements NewsDao {
  public final RoomDatabase database;

  /**
   * Converters are created per DAO and shared through these fields or the static getters at the
   * end; field initializers run before the constructor body, so they already exist when the
   * adapters below are built.
   */
  public final ItemListConverter itemsConverter = new ItemListConverter();

  public final ContentListConverter fullListConverter = new ContentListConverter();

  public final FieldImageMediaListConverter categoryConverter = new FieldImageMediaListConverter();

  public final FieldTagListConverter styleConverter = new FieldTagListConverter();

  public final ExtraListConverter entitlementsConverter = new ExtraListConverter();

  public final SizeListConverter feedItemsConverter = new SizeListConverter();

  /**
   * Go by the types here: categoryInsertAdapter writes NewsCategoryFullListFeed rows,
   * fullListInsertAdapter writes NewsCategoryFeed lists, deleteAllStatement backs
   * deleteAllCategories and fullListDeleteStatement backs deleteNewsById.
   */
  public final NewsCategoryFullListFeedInsertAdapter categoryInsertAdapter;

  public final NewsCategoryFeedInsertAdapter fullListInsertAdapter;

  public final NewsInsertAdapter newsInsertAdapter;

  public final NewsCategoryFullListFeedDeleteStatement categoryDeleteStatement;

  public final NewsCategoryFeedDeleteStatement deleteAllStatement;

  public final DeleteNewsFeedStatement fullListDeleteStatement;

  public NewsDaoImpl(ClubDatabase __db) {
    this.database = __db;
    this.categoryInsertAdapter = new NewsCategoryFullListFeedInsertAdapter(this, __db);
    this.fullListInsertAdapter = new NewsCategoryFeedInsertAdapter(this, __db);
    this.newsInsertAdapter = new NewsInsertAdapter(this, __db);
    this.categoryDeleteStatement = new NewsCategoryFullListFeedDeleteStatement(__db);
    this.deleteAllStatement = new NewsCategoryFeedDeleteStatement(__db);
    this.fullListDeleteStatement = new DeleteNewsFeedStatement(__db);
  }

  @Override
  public void insertCategoryFullList(final NewsCategoryFullListFeed category) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      categoryInsertAdapter.insert(category);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertCategories(final List<NewsCategoryFeed> categories) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any element discards the earlier
      // ones too.
      fullListInsertAdapter.insert(categories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertNews(final NewsFeed news) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      newsInsertAdapter.insert(news);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteCategoryFullListById(final String id) {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins; release in finally
    // hands it back even when the delete throws, so the next caller can reuse it.
    final SupportSQLiteStatement stmt = categoryDeleteStatement.acquire();
    int _argIndex = 1;
    if (id == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, id);
    }
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      categoryDeleteStatement.release(stmt);
    }
  }

  @Override
  public void deleteNewsById(final String id) {
    database.assertNotSuspendingTransaction();
    // Same acquire, bind, transact and release order as the category delete, using the news-feed
    // delete statement.
    final SupportSQLiteStatement stmt = fullListDeleteStatement.acquire();
    int _argIndex = 1;
    if (id == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, id);
    }
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      fullListDeleteStatement.release(stmt);
    }
  }

  @Override
  public void deleteAllCategories() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(stmt);
    }
  }

  @Override
  public Maybe<NewsCategoryFeed> getCategoryFullListById(final String id) {
    // Rows come from the NewsCategoryFullListFeed table, and NewsCategoryFeedCall turns the result
    // into the NewsCategoryFeed that the Maybe emits.
    final String _sql = "SELECT * FROM NewsCategoryFullListFeed WHERE id = (?)";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Maybe.fromCallable runs the callable on subscription and completes empty when the callable
    // returns null.
    return Maybe.fromCallable(new NewsCategoryFeedCall(this, _statement));
  }

  @Override
  public Maybe<List<NewsCategoryFeed>> getAllCategories() {
    final String _sql = "SELECT * FROM NewsCategoryFeed";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // NewsCategoryFeedQuery returns a list, possibly empty, and never null, so this Maybe emits a
    // list on success rather than completing empty.
    return Maybe.fromCallable(new NewsCategoryFeedQuery(this,_statement));
  }



  @Override
  public Maybe<NewsFeed> getNewsById(final String id) {
    final String _sql = "SELECT * FROM NewsFeed WHERE id = (?)";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new NewsFeedCall(this, _statement));
  }

  /**
   * These static accessors hand the DAO's database and converters to code holding only a
   * NewsDaoImpl reference; they return the same instances as the public fields.
   */
  public static RoomDatabase getDatabase(NewsDaoImpl newsDaoImpl) {
    return newsDaoImpl.database;
  }

  public static ContentListConverter getFullListConverter(NewsDaoImpl newsDaoImpl) {
    return newsDaoImpl.fullListConverter;
  }

  public static FieldImageMediaListConverter getCategoryConverter(NewsDaoImpl newsDaoImpl) {
    return newsDaoImpl.categoryConverter;
  }

  public static FieldTagListConverter getStyleConverter(NewsDaoImpl newsDaoImpl) {
    return newsDaoImpl.styleConverter;
  }

  public static ExtraListConverter getEntitlementsConverter(NewsDaoImpl newsDaoImpl) {
    return newsDaoImpl.entitlementsConverter;
  }

  public static SizeListConverter getFeedItemsConverter(NewsDaoImpl newsDaoImpl) {
    return newsDaoImpl.feedItemsConverter;
  }
}
