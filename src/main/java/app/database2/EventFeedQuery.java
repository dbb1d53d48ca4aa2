/*
 * Runs a single-row EventCommentaryFeed lookup when its Maybe is subscribed and maps the first
 * cursor row to an entity. It copies the id column directly and decodes the events column from
 * text with EventListConverter. It rebuilds the embedded Event_Match from two prefixed columns.
 * The bound query is held until this object is finalized.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import fensatro.database.converters.EventListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.Event_Match;

public final class EventFeedQuery
    implements Callable<EventCommentaryFeed> {
  final EventCommentaryFeedDaoImpl dao;

  final RoomSQLiteQuery query;

  EventFeedQuery(EventCommentaryFeedDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  protected void finalize() {
    query.release();
  }

  @Override
  public EventCommentaryFeed call() throws Exception {
    final EventCommentaryFeed _result;
    // Column indexes are resolved by name before the cursor moves, so a missing column throws
    // rather than reading from a wrong index.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
      final int _cursorIndexOfEventMatchMatchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "event_match_matchStatus");
      final int _cursorIndexOfEventMatchIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "event_match_isLive");
      // Only the first row is mapped. With no row the result is null, and Maybe.fromCallable turns
      // that into an empty completion.
      if(_cursor.moveToFirst()) {
        final Event_Match _tmp;
        // Event_Match stays null only when both of its columns are null. If either column has a
        // value the object is built and the null column stays null, so matchStatus NULL with
        // isLive 1 gives an Event_Match with a null status and isLive true.
        if (!(_cursor.isNull(_cursorIndexOfEventMatchMatchStatus) && _cursor.isNull(_cursorIndexOfEventMatchIsLive))) {
          _tmp = new Event_Match();
          _tmp.setMatchStatus(_cursor.isNull(_cursorIndexOfEventMatchMatchStatus) ? null : _cursor.getString(_cursorIndexOfEventMatchMatchStatus));
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEventMatchIsLive)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfEventMatchIsLive);
          }
          // isLive is stored as an integer: 0 maps to false, any other value maps to true, and
          // NULL stays null.
          _tmp.setIsLive(_tmp_1 == null ? null : _tmp_1 != 0);
        } else {
          _tmp = null;
        }
        _result = new EventCommentaryFeed();
        _result.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        final String _tmp_2;
        _tmp_2 = _cursor.isNull(_cursorIndexOfEvents) ? null : _cursor.getString(_cursorIndexOfEvents);
        dao.feedConverter.getClass();
        _result.setEvents(EventListConverter.fromJson11(_tmp_2));
        _result.setEvent_match(_tmp);
      } else {
        _result = null;
      }
    } finally {
      // Runs even when a column lookup or the events decode throws.
      _cursor.close();
    }
    return _result;
  }
}
