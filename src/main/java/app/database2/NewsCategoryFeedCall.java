/*
 * Runs an already-bound news-category query and maps the first cursor row into a
 * NewsCategoryFullListFeed, returning null when no row matches. The database handle and the items
 * JSON converter are read from the NewsDaoImpl passed in. The items column is stored as JSON text
 * and rebuilt through the converter, while the other columns are copied directly. The query is
 * released only when this object is finalized.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;

public final class NewsCategoryFeedCall implements Callable<NewsCategoryFeed> {
    public final NewsDaoImpl database;

    public final RoomSQLiteQuery query;

    public NewsCategoryFeedCall(NewsDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final NewsCategoryFeed call() {
        // The cursor is used live, not copied, and is closed in the finally block.
        final Cursor _cursor = DBUtil.query(database.database, query, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
            final NewsCategoryFeed _result;
            if(_cursor.moveToFirst()) {
                // The declared type is NewsCategoryFeed, but every non-null result is the
                // NewsCategoryFullListFeed subclass.
                _result = new NewsCategoryFullListFeed();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                _result.setCategory(_tmpCategory);
                // Weight is boxed so a NULL column stays null instead of turning into 0.
                final Integer _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                }
                _result.setWeight(_tmpWeight);
                final String _tmpStyle;
                if (_cursor.isNull(_cursorIndexOfStyle)) {
                    _tmpStyle = null;
                } else {
                    _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
                }
                _result.setStyle(_tmpStyle);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfItems)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfItems);
                }
                // The stored JSON text, null included, is passed to fromJson33 to rebuild the
                // items.
                _result.setItems(database.itemsConverter.fromJson33(_tmp));
            } else {
                // No matching row yields null rather than an empty feed.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * The bound query is returned to Room's pool here, at finalization.
     */
    @Override
    public final void finalize() {
        query.release();
    }
}
