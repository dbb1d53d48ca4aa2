package app.database.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.concurrent.Callable;
import fensatro.database.converters.LiveDataConverter;
import fensatro.database.converters.MatchInfoConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;

/**
 * Reads at most one StatsFeed from a query keyed by id.
 */
public final class StatsFeedQueryCallable implements Callable<StatsFeed> {
  public final StatsFeedDaoImpl dao;

  public final RoomSQLiteQuery query;

  public StatsFeedQueryCallable(StatsFeedDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public StatsFeed call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo");
      final int _cursorIndexOfLiveData = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData");
      final StatsFeed _item;
      // Only the first row is mapped; no row gives null, which the Maybe turns into completion.
      if (_cursor.moveToFirst()) {
        _item = new StatsFeed();
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _item.setMatchInfo(MatchInfoConverter.fromJson(_cursor.isNull(_cursorIndexOfMatchInfo) ? null : _cursor.getString(_cursorIndexOfMatchInfo)));
        _item.setLiveData(LiveDataConverter.fromJson(_cursor.isNull(_cursorIndexOfLiveData) ? null : _cursor.getString(_cursorIndexOfLiveData)));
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
