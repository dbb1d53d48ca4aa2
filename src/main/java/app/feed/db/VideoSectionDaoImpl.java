/*
 * Implements VideoSectionDao directly against a RoomDatabase. insert binds a VideoSectionFeed into
 * an INSERT OR REPLACE statement inside a transaction, flattening its FeedMetaData into four
 * columns and its sections into JSON text. findById binds the id into a pooled query and hands it
 * to VideoSectionFeedQuery, which reads the row back the same way each time the returned Maybe is
 * subscribed.
 */
package app.feed.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;


import fensatro.database.converters.SectionListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.FeedMetaData;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;


import io.reactivex.Maybe;

public final class VideoSectionDaoImpl implements VideoSectionDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<VideoSectionFeed> __insertionAdapterOfVideoSectionFeed;

  public final SectionListConverter sectionsConverter = new SectionListConverter();

  public VideoSectionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // This is a reusable insertion adapter, and the bind indexes below must follow the column
    // order written in createQuery.
    this.__insertionAdapterOfVideoSectionFeed = new EntityInsertionAdapter<VideoSectionFeed>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `VideoSectionFeed` (`id`,`sections`,`feedMetaData_id`,`feedMetaData_name`,`feedMetaData_title`,`feedMetaData_target`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoSectionFeed value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        // Sections are stored as the JSON text produced by SectionListConverter, and a null result
        // is written as SQL NULL.
        _tmp = SectionListConverter.toJson15(value.getSections());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final FeedMetaData _tmpFeedMetaData = value.getFeedMetaData();
        if (_tmpFeedMetaData != null) {
          if (_tmpFeedMetaData.getId() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpFeedMetaData.getId());
          }
          if (_tmpFeedMetaData.getName() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpFeedMetaData.getName());
          }
          if (_tmpFeedMetaData.getTitle() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpFeedMetaData.getTitle());
          }
          if (_tmpFeedMetaData.getTarget() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpFeedMetaData.getTarget());
          }
        } else {
          // With no FeedMetaData all four columns are NULL, and VideoSectionFeedQuery reads that
          // back as a null FeedMetaData.
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
  }

  @Override
  public void insert(final VideoSectionFeed videoSection) {
    // Room rejects this blocking call inside a suspending transaction. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoSectionFeed.insert(videoSection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<VideoSectionFeed> findById(String id) {
    final String _sql = "SELECT * FROM VideoSectionFeed WHERE id = (?)";
    // The pooled statement has one argument slot. It is released by VideoSectionFeedQuery rather
    // than here, because the query only runs after subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and in SQL id = NULL is never true, so the Maybe then completes empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new VideoSectionFeedQuery(VideoSectionDaoImpl.this, _statement));
  }

}
