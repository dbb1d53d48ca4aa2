/*
 * Maps the first row of a MatchListFeed lookup to an entity when the Maybe calls it, decoding the
 * matches column from text with MatchListConverter. It returns null when no row matched, which
 * leaves the Maybe empty. The cursor is closed in every case, and the bound query is held until
 * finalization.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import fensatro.database.converters.MatchListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;

public final class MatchListFeedQuery
    implements Callable<MatchListFeed> {
  final MatchListFeedDaoImpl dao;

  final RoomSQLiteQuery query;

  MatchListFeedQuery(MatchListFeedDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  protected void finalize() {
    query.release();
  }

  @Override
  public MatchListFeed call() throws Exception {
    final MatchListFeed _result;
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Indexes are resolved by column name before the cursor moves, so any missing column throws
      // first.
      final int _cursorIndexOfMatchListDate = CursorUtil.getColumnIndexOrThrow(_cursor, "matchList_date");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "matches");
      // Only the first row is read, even if the bound date matches several rows.
      if(_cursor.moveToFirst()) {
        _result = new MatchListFeed();
        _result.setMatchList_date(_cursor.isNull(_cursorIndexOfMatchListDate) ? null : _cursor.getString(_cursorIndexOfMatchListDate));
        _result.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        final String _tmp;
        // A NULL matches column passes null into fromJson37, and the converter decides what list
        // comes back.
        _tmp = _cursor.isNull(_cursorIndexOfMatches) ? null : _cursor.getString(_cursorIndexOfMatches);
        dao.matchListConverter.getClass();
        _result.setMatches(MatchListConverter.fromJson37(_tmp));
      } else {
        _result = null;
      }
    } finally {
      _cursor.close();
    }
    return _result;
  }
}
