/*
 * Reads at most one ticket feed when its Maybe is subscribed. It runs the bound query on the
 * owning dao's database and finds the four column indexes. It builds the entity from the first
 * row, keeping user_id as text and rebuilding each list column with the matching converter from
 * the dao. It returns null when no row exists. The cursor closes in finally, and the pooled query
 * is released at finalization.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.FensatroTicketsFeed;

public final class TicketsFeedQueryCallable
    implements Callable<FensatroTicketsFeed> {
  
  public final TicketsFeedDaoImpl owner;

  public final RoomSQLiteQuery query;

  public TicketsFeedQueryCallable(TicketsFeedDaoImpl owner, RoomSQLiteQuery query) {
    this.owner = owner;
    this.query = query;
  }

  @Override
  public FensatroTicketsFeed call() throws Exception {
    FensatroTicketsFeed _result = null;
    RoomDatabase _db = owner.database;
    Cursor _cursor = DBUtil.query(_db, query, false, null);
    try {
      // A missing column throws IllegalArgumentException here, before any row is read.
      int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      int _cursorIndexOfTicketMatch = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketMatch");
      int _cursorIndexOfTicketSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketSeason");
      int _cursorIndexOfMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "membership");
      // Only the first row counts. An empty cursor leaves _result null, which Maybe.fromCallable
      // reports as completing with no value.
      if(_cursor.moveToFirst()) {
        final FensatroTicketsFeed _tmpFensatroTicketsFeed = new FensatroTicketsFeed();
        final String _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        }
        _tmpFensatroTicketsFeed.setUser_id(_tmpUser_id);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketMatch)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketMatch);
        }
        // The match, season and membership columns each go to their own converter: _tmp to
        // matchConverter, _tmp_1 to seasonConverter, _tmp_2 to membershipConverter. Mixing them up
        // would decode one list's JSON with another list's type.
        _tmpFensatroTicketsFeed.setTicketMatch(owner.matchConverter.fromJson(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTicketSeason)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTicketSeason);
        }
        _tmpFensatroTicketsFeed.setTicketSeason(owner.seasonConverter.fromJson(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMembership)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMembership);
        }
        _tmpFensatroTicketsFeed.setMembership(owner.membershipConverter.fromJson(_tmp_2));

        _result = _tmpFensatroTicketsFeed;
      }
    } finally {
      // The cursor is closed even when a converter or lookup throws.
      _cursor.close();
    }
    return _result;
  }

  @Override
  public final void finalize() {
    // Release returns the query to the pool. Until then the bound query stays usable for each new
    // subscription.
    query.release();
  }
}
