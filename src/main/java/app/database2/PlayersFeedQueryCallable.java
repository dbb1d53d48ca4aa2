/*
 * Runs the players feed lookup and maps at most one row to a PlayersFeed, decoding the person
 * column with the DAO's converter. A result with no rows yields null, which makes the Maybe
 * complete empty. The cursor is closed after reading, and the query returns to Room's pool when
 * the callable is finalized.
 */
package app.database2;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;

public final class PlayersFeedQueryCallable implements Callable<PlayersFeed> {

    public final PlayersDaoImpl daoImpl;
    public final RoomSQLiteQuery _statement;

    public PlayersFeedQueryCallable(PlayersDaoImpl daoImpl, RoomSQLiteQuery statement) {
        this.daoImpl = daoImpl;
        this._statement = statement;
    }

    @Override
    @Nullable
    public PlayersFeed call() throws Exception {
        Cursor _cursor = DBUtil.query(this.daoImpl.database, _statement, false, null);
        try {
            // A missing column throws here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "person");
            final PlayersFeed _result;
            // Only the first row is used; any further rows are ignored.
            if(_cursor.moveToFirst()) {
                _result = new PlayersFeed();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.setId(null);
                } else {
                    _result.setId(_cursor.getString(_cursorIndexOfId));
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPerson)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPerson);
                }
                // The raw string, null included, is handed to the converter, which decides what
                // absent person data becomes.
                _result.setPerson(daoImpl.converters.toPersonList(_tmp));
            } else {
                // Returning null from the callable makes Maybe.fromCallable complete without a
                // value.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the acquired query to Room's shared pool when the callable is garbage-collected.
        _statement.release();
    }
}
