/*
 * Runs a prepared NewsCategoryFeed select against the NewsDaoImpl database and maps every returned
 * row into a NewsCategoryFeed, giving back a list in cursor order. Columns are looked up by name
 * once, each value is null-checked, and the items column is decoded from JSON through the DAO's
 * item converter. An empty result yields an empty list, never null.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;

public final class NewsCategoryFeedQuery implements Callable<List<NewsCategoryFeed>> {
    public final RoomSQLiteQuery query;
    public final NewsDaoImpl dao;

    public NewsCategoryFeedQuery(NewsDaoImpl dao, RoomSQLiteQuery query)    {

        this.dao = dao;
        this.query = query;

    }

    @Override
    public List<NewsCategoryFeed> call() throws Exception {
        // The cursor is not copied and has no cancellation signal; it stays open until the finally
        // block closes it.
        Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
            // The list is sized from the row count up front, so no resizing happens while rows are
            // added.
            final List<NewsCategoryFeed> _result = new ArrayList<NewsCategoryFeed>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits every row once and does
            // nothing on an empty cursor.
            while (_cursor.moveToNext()) {
                final NewsCategoryFeed _item;
                _item = new NewsCategoryFeed();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.setCategory(_tmpCategory);
                final Integer _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final String _tmpStyle;
                if (_cursor.isNull(_cursorIndexOfStyle)) {
                    _tmpStyle = null;
                } else {
                    _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
                }
                _item.setStyle(_tmpStyle);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfItems)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfItems);
                }
                // items comes from fromJson33 on the DAO's itemsConverter; a NULL column passes
                // null to the converter.
                _item.setItems(dao.itemsConverter.fromJson33(_tmp));
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * The pooled query is returned only at finalization, so it stays bound for repeat calls until
     * this object is collected.
     */
    @Override
    public void finalize() {
      query.release();
    }
  }
