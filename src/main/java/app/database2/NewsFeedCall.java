/*
 * Runs a Room query and maps the first row, if there is one, to a NewsFeed. Scalar columns are
 * read directly, while the path and every structured field are decoded from JSON text through a
 * converter each. The cursor is opened, read and closed within call, while the query object is
 * kept so the callable can run again.
 */
package app.database2;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.concurrent.Callable;
import fensatro.database.converters.PathConverter;
import fensatro.database.converters.FieldCategoryConverter;
import fensatro.database.converters.FieldHeroConverter;
import fensatro.database.converters.FieldImageConverter;
import fensatro.database.converters.ContentListConverter;
import fensatro.database.converters.FieldTagListConverter;
import fensatro.database.converters.ExtraListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

/**
 * Reads at most one NewsFeed from a query keyed by id.
 */
public final class NewsFeedCall implements Callable<NewsFeed> {
  /**
   * Used only through NewsDaoImpl.getDatabase, to reach the database.
   */
  public final NewsDaoImpl dao;

  /**
   * Holds the SQL and its bound arguments; call neither changes nor releases it.
   */
  public final RoomSQLiteQuery query;

  public NewsFeedCall(NewsDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public NewsFeed call() throws Exception {
    // The cursor is not copied into memory and has no cancellation signal.
    final Cursor _cursor = DBUtil.query(NewsDaoImpl.getDatabase(dao), query, false, null);
    try {
      // All fourteen indexes are looked up before the cursor moves, so a result missing any of
      // these columns throws IllegalArgumentException even when it has no rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFieldCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCategory");
      final int _cursorIndexOfFieldHero = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldHero");
      final int _cursorIndexOfFieldImage = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldImage");
      final int _cursorIndexOfFieldContent = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldContent");
      final int _cursorIndexOfFieldTags = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldTags");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final NewsFeed _item;
      // Only the first row is mapped; no row gives null, which the Maybe turns into completion.
      if (_cursor.moveToFirst()) {
        _item = new NewsFeed();
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        // nid is read as int here, while ContentReferenceQueryCallable reads its nid as long.
        _item.setNid(_cursor.isNull(_cursorIndexOfNid) ? null : _cursor.getInt(_cursorIndexOfNid));
        _item.setUuid(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        // created and changed are read as long, and NULL is kept as null.
        _item.setCreated(_cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated));
        _item.setChanged(_cursor.isNull(_cursorIndexOfChanged) ? null : _cursor.getLong(_cursorIndexOfChanged));
        // Path is one JSON column here, not the path_alias column that
        // ContentReferenceQueryCallable turns into a Path; a NULL column reaches PathConverter as
        // null.
        _item.setPath(PathConverter.fromJson(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath)));
        _item.setFieldCategory(FieldCategoryConverter.fromJson(_cursor.isNull(_cursorIndexOfFieldCategory) ? null : _cursor.getString(_cursorIndexOfFieldCategory)));
        _item.setFieldHero(FieldHeroConverter.fromJson(_cursor.isNull(_cursorIndexOfFieldHero) ? null : _cursor.getString(_cursorIndexOfFieldHero)));
        _item.setFieldImage(FieldImageConverter.fromJson(_cursor.isNull(_cursorIndexOfFieldImage) ? null : _cursor.getString(_cursorIndexOfFieldImage)));
        // Each structured field is decoded on its own, so an exception from any converter aborts
        // the whole read, and finally still closes the cursor.
        _item.setFieldContent(ContentListConverter.fromJson(_cursor.isNull(_cursorIndexOfFieldContent) ? null : _cursor.getString(_cursorIndexOfFieldContent)));
        _item.setFieldTags(FieldTagListConverter.fromJson(_cursor.isNull(_cursorIndexOfFieldTags) ? null : _cursor.getString(_cursorIndexOfFieldTags)));
        _item.setExtra(ExtraListConverter.fromJson(_cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra)));
      } else {
        _item = null;
      }
      return _item;
    } finally {
      // Closed whether the row was mapped, absent or failed.
      _cursor.close();
    }
  }

  /**
   * The pooled query is released only when this callable is collected, so call can run again.
   */
  @Override
  public void finalize() {
    query.release();
  }
}
