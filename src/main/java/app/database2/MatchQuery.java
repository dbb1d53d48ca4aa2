package app.database2;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.concurrent.Callable;
import fensatro.database.converters.LiveDataConverter;
import fensatro.database.converters.MatchInfoConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

/**
 * Reads at most one Match from a query keyed by id.
 */
public final class MatchQuery implements Callable<Match> {
  public final MatchDaoImpl dao;

  public final RoomSQLiteQuery query;

  public MatchQuery(MatchDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Match call() throws Exception {
    final Cursor _cursor = DBUtil.query(MatchDaoImpl.getDatabase(dao), query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFensatroContestantId = CursorUtil.getColumnIndexOrThrow(_cursor, "fensatroContestantId");
      final int _cursorIndexOfMatchInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "matchInfo");
      final int _cursorIndexOfLiveData = CursorUtil.getColumnIndexOrThrow(_cursor, "liveData");
      final Match _item;
      // Only the first row is mapped; no row gives null, which the Maybe turns into completion.
      if (_cursor.moveToFirst()) {
        _item = new Match();
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _item.setFensatroContestantId(_cursor.isNull(_cursorIndexOfFensatroContestantId) ? null : _cursor.getString(_cursorIndexOfFensatroContestantId));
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
