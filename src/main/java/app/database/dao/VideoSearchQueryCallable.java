/*
 * Runs a prepared VideoSearch query on the database of the DAO it was given and maps the first row
 * to a VideoSearch. The itemData text is parsed into a list with the DAO's converter. It returns
 * null when there is no row, and the query is released only when the callable is finalized.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.ItemDatum;

public final class VideoSearchQueryCallable implements Callable<VideoSearch> {
    public final VideoSearchDaoImpl dao;
    public final RoomSQLiteQuery _statement;

    public VideoSearchQueryCallable(VideoSearchDaoImpl __db,
                                         RoomSQLiteQuery statement) {
        dao = __db;
        _statement = statement;
    }

    @Override
    public VideoSearch call() throws Exception {
        // The cursor is not copied, so it stays open while reading and is closed in finally, even
        // when a column lookup or the converter throws.
        final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfItemData = CursorUtil.getColumnIndexOrThrow(_cursor, "itemData");
            final VideoSearch _result;
            // Only the first row is used. No rows gives null, which the Maybe turns into an empty
            // completion.
            if (_cursor.moveToFirst()) {
                _result = new VideoSearch();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfItemData)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfItemData);
                }
                final List<ItemDatum> _tmpItemData;
                // Even a NULL itemData column is passed to the converter, which decides what it
                // becomes.
                _tmpItemData = dao.__itemDatumListConverter.fromJson32(_tmp);
                _result.setItemData(_tmpItemData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the pooled query to Room on finalization rather than after call(), so each
        // subscription can rerun it.
        _statement.release();
    }
}
