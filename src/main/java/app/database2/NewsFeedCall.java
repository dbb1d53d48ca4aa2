package app.database2;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.concurrent.Callable;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

/**
 * Reads at most one NewsFeed from a query keyed by id.
 */
public final class NewsFeedCall implements Callable<NewsFeed> {
  public final NewsDaoImpl dao;

  public final RoomSQLiteQuery query;

  public NewsFeedCall(NewsDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public NewsFeed call() throws Exception {
    final Cursor _cursor = DBUtil.query(NewsDaoImpl.getDatabase(dao), query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final NewsFeed _item;
      // Only the first row is mapped; no row gives null, which the Maybe turns into completion.
      if (_cursor.moveToFirst()) {
        _item = new NewsFeed();
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
      } else {
        _item = null;
      }
      return _item;
    } finally {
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
