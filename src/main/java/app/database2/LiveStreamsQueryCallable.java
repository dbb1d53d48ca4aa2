/*
 * Runs the live streams SELECT and builds one LiveStreamsFeed per row. For each row it rebuilds
 * the embedded metadata from its prefixed columns, converting stored integers back to Booleans and
 * the entitlements string back to a list with the DAO's converter. The cursor is always closed
 * after reading, and the query object goes back to Room's pool when the callable is finalized. The
 * DAO passes this to Maybe.fromCallable, so the work happens on subscription.
 */
package app.database2;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.Metadata;

public final class LiveStreamsQueryCallable implements Callable<List<LiveStreamsFeed>> {
    /**
     * Supplies both the database to query and the converter used for entitlements.
     */
    public final LiveStreamsDaoImpl daoImpl;
    public final RoomSQLiteQuery _statement;

    public LiveStreamsQueryCallable(LiveStreamsDaoImpl daoImpl, RoomSQLiteQuery statement) {
        this.daoImpl = daoImpl;
        this._statement = statement;
    }

    @Override
    @Nullable
    public List<LiveStreamsFeed> call() throws Exception {
        // The cursor is opened here and must be closed by the finally below.
        Cursor _cursor = DBUtil.query(this.daoImpl.database, _statement, false, null);
        try {
            // Column positions are resolved once before the loop; a missing column throws here
            // instead of producing wrong data for each row.
            final int isLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
            final int mediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
            final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_entryId");
            final int _cursorIndexOfBroadcastName = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_broadcastName");
            final int _cursorIndexOfBroadcastMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_broadcastMeta");
            final int _cursorIndexOfBroadcastType = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_broadcastType");
            final int _cursorIndexOfEntitlements = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_entitlements");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_description");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_thumbnailUrl");
            final int _cursorIndexOfRequiresDrm = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_requiresDrm");
            // The list is pre-sized to the row count; with no rows it is simply returned empty.
            final List<LiveStreamsFeed> _result = new ArrayList<LiveStreamsFeed>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Metadata _tmpMetadata;
                // The embedded metadata stays null when all of its columns are null
                if (! (_cursor.isNull(_cursorIndexOfEntryId) && _cursor.isNull(_cursorIndexOfBroadcastName) && _cursor.isNull(_cursorIndexOfBroadcastMeta) && _cursor.isNull(_cursorIndexOfBroadcastType) && _cursor.isNull(_cursorIndexOfEntitlements) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfRequiresDrm))) {
                    _tmpMetadata = new Metadata();
                    if (_cursor.isNull(_cursorIndexOfEntryId)) {
                        _tmpMetadata.setEntryId(null);
                    } else {
                        _tmpMetadata.setEntryId(_cursor.getString(_cursorIndexOfEntryId));
                    }
                    if (_cursor.isNull(_cursorIndexOfBroadcastName)) {
                        _tmpMetadata.setBroadcastName(null);
                    } else {
                        _tmpMetadata.setBroadcastName(_cursor.getString(_cursorIndexOfBroadcastName));
                    }
                    // Stored integers become Booleans: NULL stays null, 0 becomes false, and any
                    // other value, for example 2, becomes true.
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfBroadcastMeta)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfBroadcastMeta);
                    }
                    _tmpMetadata.setBroadcastMeta(_tmp == null ? null : _tmp != 0);
                    if (_cursor.isNull(_cursorIndexOfBroadcastType)) {
                        _tmpMetadata.setBroadcastType(null);
                    } else {
                        _tmpMetadata.setBroadcastType(_cursor.getString(_cursorIndexOfBroadcastType));
                    }
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfEntitlements)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfEntitlements);
                    }
                    // The raw string, including null, is passed to the converter, which decides
                    // what an absent entitlements value becomes.
                    _tmpMetadata.setEntitlements(daoImpl.converters.toPlayerList(_tmp_1));
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpMetadata.setName(null);
                    } else {
                        _tmpMetadata.setName(_cursor.getString(_cursorIndexOfName));
                    }
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpMetadata.setDescription(null);
                    } else {
                        _tmpMetadata.setDescription(_cursor.getString(_cursorIndexOfDescription));
                    }
                    if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                        _tmpMetadata.setThumbnailUrl(null);
                    } else {
                        _tmpMetadata.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
                    }
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfRequiresDrm)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRequiresDrm);
                    }
                    _tmpMetadata.setRequiresDrm(_tmp_2 == null ? null : _tmp_2 != 0);
                } else {
                    _tmpMetadata = null;
                }
                final LiveStreamsFeed _item;
                _item = new LiveStreamsFeed();
                // Same integer-to-Boolean mapping as for the metadata flags, so a NULL isLive
                // stays null instead of becoming false.
                final Integer _tmp_3;
                if (_cursor.isNull(isLive)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(isLive);
                }
                _item.setIsLive(_tmp_3 == null ? null : _tmp_3 != 0);
                // Read without a null check, unlike every other column here.
                _item.setMediaId(_cursor.getLong(mediaId));
                // May be null when the metadata check above found all of its columns null.
                _item.setMetadata(_tmpMetadata);
                _result.add(_item);
            }
            // The result is never null, so the Maybe always emits a list, even an empty one.
            return _result;
        } finally {
            // Closed in finally so the cursor is freed even when a column lookup or a converter
            // throws.
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        _statement.release();
    }
}
