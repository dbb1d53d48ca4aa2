/*
 * Runs a prepared FixtureListFeed query and turns the first row into a FixtureListFeed, copying
 * four string columns and decoding the JSON matches column with MatchListConverter. It is the body
 * of a Maybe, so it runs once per subscription. The query object is held until this callable is
 * finalized.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;

import fensatro.database.converters.MatchListConverter;

public final class FixtureListQueryCallable implements Callable {

  public final RoomSQLiteQuery query;

  public final FixtureListDaoImpl owner;

  public FixtureListQueryCallable(FixtureListDaoImpl dao, RoomSQLiteQuery query) {
    this.owner = dao;
    this.query = query;
  }

  /**
   * Returning the query to Room's pool only on finalization keeps it bindable for every
   * subscription to the Maybe.
   */
  @Override
  public void finalize() {
    query.release();
  }

  @Override
  public Object call() throws Exception {
    // The cursor is not copied and no cancellation signal is passed.
    Cursor _cursor = DBUtil.query(this.owner.database, this.query, false, null);
    try {
      // Column indexes are looked up by name and throw if the result lacks a column.
      int _cursorIndexOfContestantId = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant_id");
      int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
      int _cursorIndexOfCurrentExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentExternalId");
      int _cursorIndexOfCurrentLegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLegacyId");
      int _cursorIndexOfMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "matches");
      Object _result;
      // Only the first row is read; with an empty table the result is null, which
      // Maybe.fromCallable turns into an empty completion.
      if (_cursor.moveToFirst()) {
        String _tmpContestantId;

        FixtureListFeed _item;
        if (_cursor.isNull(_cursorIndexOfContestantId)) {
          _tmpContestantId = null;
        } else {
          _tmpContestantId = _cursor.getString(_cursorIndexOfContestantId);
        }

        _item = new FixtureListFeed();
        _item.setContestant_id(_tmpContestantId);
        // _tmpValue is reused for each remaining string column, and each value is set on the item
        // before the next read.
        String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfCurrent)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfCurrent);
        }

        _item.setCurrent(_tmpValue);
        if (_cursor.isNull(_cursorIndexOfCurrentExternalId)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfCurrentExternalId);
        }

        _item.setCurrentExternalId(_tmpValue);
        if (_cursor.isNull(_cursorIndexOfCurrentLegacyId)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfCurrentLegacyId);
        }

        _item.setCurrentLegacyId(_tmpValue);
        if (_cursor.isNull(_cursorIndexOfMatches)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfMatches);
        }

        _item.setMatches(MatchListConverter.fromJson(_tmpValue));
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
