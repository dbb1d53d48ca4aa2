/*
 * Runs a Room query and builds one EventTimelineFeed per row, decoding the nested content
 * reference from its JSON column with FieldCcContentReferenceConverter. The query object stays
 * with the callable, so call can be repeated.
 */
package app.database2;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import fensatro.database.converters.FieldCcContentReferenceConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;

/**
 * Maps every row of the held query to an EventTimelineFeed.
 */
public final class EventTimelineQueryCallable implements Callable<List<EventTimelineFeed>> {
  public final EventTimelineDaoImpl dao;

  public final RoomSQLiteQuery query;

  public EventTimelineQueryCallable(EventTimelineDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<EventTimelineFeed> call() throws Exception {
    // The cursor is not copied and cannot be cancelled; the finally block closes it.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // A missing column throws IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFieldCcPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcPublishDate");
      final int _cursorIndexOfFieldCcContentReference = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcContentReference");
      // Sized to the row count.
      final List<EventTimelineFeed> _result = new ArrayList<EventTimelineFeed>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventTimelineFeed _item;
        _item = new EventTimelineFeed();
        // The isNull checks keep a NULL id or date as null instead of reading a default value.
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _item.setFieldCcPublishDate(_cursor.isNull(_cursorIndexOfFieldCcPublishDate) ? null : _cursor.getLong(_cursorIndexOfFieldCcPublishDate));
        // The whole FieldCcContentReference arrives here as one JSON string, unlike the flattened
        // columns that ContentReferenceQueryCallable reads; a NULL column reaches the converter as
        // null.
        _item.setFieldCcContentReference(FieldCcContentReferenceConverter.fromJson(_cursor.isNull(_cursorIndexOfFieldCcContentReference) ? null : _cursor.getString(_cursorIndexOfFieldCcContentReference)));
        _result.add(_item);
      }
      return _result;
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
