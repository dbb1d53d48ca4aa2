/*
 * Runs a prepared ContentFeed select against the owning DAO's database and turns at most one
 * result row into a ContentFeed object. The DAO supplies both the database handle and the JSON
 * converter for the feed-items column; the caller supplies an already-bound RoomSQLiteQuery. Each
 * column is looked up by name, then read with a null check so SQL NULL becomes a Java null rather
 * than a zero or empty value. The cursor is closed before call returns or throws, while the pooled
 * query is given back only when the object is finalized.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed;

public final class ContentFeedQuery implements Callable<ContentFeed> {
    public final RoomSQLiteQuery query;
    public final ContentFeedDaoImpl dao;

    public ContentFeedQuery(ContentFeedDaoImpl dao, RoomSQLiteQuery query)    {

        this.dao = dao;
        this.query = query;

    }

    @Override
    public ContentFeed call() throws Exception {
        final ContentFeed _result;
        // Passing false asks DBUtil not to copy the cursor into memory, and null means the read
        // cannot be cancelled; the cursor stays open until the finally block.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Column indexes are resolved once, before any row is read; getColumnIndexOrThrow
            // throws IllegalArgumentException if a named column is absent, so a schema change
            // surfaces here rather than as silently missing data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfFieldCcFeedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcFeedItems");
            final int _cursorIndexOfFieldCcMachineName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcMachineName");
            final int _cursorIndexOfLangcode = CursorUtil.getColumnIndexOrThrow(_cursor, "langcode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            // Only the first row is used and extra rows are ignored; an empty result leaves
            // _result as null instead of an empty ContentFeed.
            if (_cursor.moveToFirst()) {
                _result = new ContentFeed();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                // changed and created are read with getInt into Integer, while the insert adapter
                // writes them with bindLong.
                final Integer _tmpChanged;
                if (_cursor.isNull(_cursorIndexOfChanged)) {
                    _tmpChanged = null;
                } else {
                    _tmpChanged = _cursor.getInt(_cursorIndexOfChanged);
                }
                _result.setChanged(_tmpChanged);
                final Integer _tmpCreated;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmpCreated = null;
                } else {
                    _tmpCreated = _cursor.getInt(_cursorIndexOfCreated);
                }
                _result.setCreated(_tmpCreated);
                // The feed-items column holds JSON text; a NULL column passes null to fromJson19,
                // so what setFieldCcFeedItems then receives depends on that converter.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFieldCcFeedItems)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFieldCcFeedItems);
                }
                _result.setFieldCcFeedItems(dao.converters.fromJson19(_tmp));
                final String _tmpFieldCcMachineName;
                if (_cursor.isNull(_cursorIndexOfFieldCcMachineName)) {
                    _tmpFieldCcMachineName = null;
                } else {
                    _tmpFieldCcMachineName = _cursor.getString(_cursorIndexOfFieldCcMachineName);
                }
                _result.setFieldCcMachineName(_tmpFieldCcMachineName);
                final String _tmpLangcode;
                if (_cursor.isNull(_cursorIndexOfLangcode)) {
                    _tmpLangcode = null;
                } else {
                    _tmpLangcode = _cursor.getString(_cursorIndexOfLangcode);
                }
                _result.setLangcode(_tmpLangcode);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                // status is stored as an integer flag: NULL stays null, 0 becomes false and any
                // other value becomes true, so 1 maps to true and so would 2.
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                final Boolean _tmpStatus_1;
                if (_tmpStatus == null) {
                    _tmpStatus_1 = null;
                } else {
                    _tmpStatus_1 = _tmpStatus != 0;
                }
                _result.setStatus(_tmpStatus_1);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _result.setType(_tmpType);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _result.setUuid(_tmpUuid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * The pooled query is handed back only when this object is finalized, not after call, so the
     * same instance can be called again while it is alive.
     */
    @Override
    public void finalize() {
      query.release();
    }
  }
