/*
 * Runs a prepared single-row query for VideoSectionFeed and maps the first row back into objects.
 * call opens a cursor on the owner DAO's database, finds the six columns by name, rebuilds the
 * embedded FeedMetaData and converts the sections JSON. It closes the cursor before returning. The
 * statement stays bound across calls, so each subscription to the Maybe runs it again, and it
 * returns to Room's pool only when this object is finalized.
 */
package app.feed.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import fensatro.database.converters.SectionListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.FeedMetaData;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;

public final class VideoSectionFeedQuery implements Callable<VideoSectionFeed> {

    public final RoomSQLiteQuery query;

    /**
     * Supplies the database that the query runs on.
     */
    public final VideoSectionDaoImpl owner;

    public VideoSectionFeedQuery(VideoSectionDaoImpl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Releasing the statement here rather than after call lets the same bound statement serve
        // any number of calls.
        query.release();
    }

    @Override
    public VideoSectionFeed call() throws Exception {
        final VideoSectionFeed _result;

        VideoSectionDaoImpl owner=this.owner;

        final Cursor _cursor =DBUtil.query(owner.__db, query, false, null);

        // The try ensures the cursor is closed even when a column lookup or a conversion throws.
        try {
            // Each lookup throws if the column is missing from the result, so a schema mismatch
            // fails here rather than producing wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");

            final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");

            final int _cursorIndexOfFeedMetaDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedMetaData_id");

            final int _cursorIndexOfFeedMetaDataName = CursorUtil.getColumnIndexOrThrow(_cursor, "feedMetaData_name");

            final int _cursorIndexOfFeedMetaDataTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "feedMetaData_title");

            final int _cursorIndexOfFeedMetaDataTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "feedMetaData_target");

            // Only the first row is read. An empty result yields null, which Maybe.fromCallable
            // turns into an empty completion.
            if (_cursor.moveToFirst()) {
                final FeedMetaData _tmpFeedMetaData;
                // FeedMetaData stays null only when all four of its columns are NULL. If, for
                // example, only name holds "A", an object is built with name "A" and a null id,
                // title and target.
                if (!(_cursor.isNull(_cursorIndexOfFeedMetaDataId) && _cursor.isNull(_cursorIndexOfFeedMetaDataName) && _cursor.isNull(_cursorIndexOfFeedMetaDataTitle) && _cursor.isNull(_cursorIndexOfFeedMetaDataTarget))) {
                    _tmpFeedMetaData = new FeedMetaData();

                    if (_cursor.isNull(_cursorIndexOfFeedMetaDataId)) {
                        _tmpFeedMetaData.setId(null);
                    } else {
                        _tmpFeedMetaData.setId(_cursor.getString(_cursorIndexOfFeedMetaDataId));
                    }

                    if (_cursor.isNull(_cursorIndexOfFeedMetaDataName)) {
                        _tmpFeedMetaData.setName(null);
                    } else {
                        _tmpFeedMetaData.setName(_cursor.getString(_cursorIndexOfFeedMetaDataName));
                    }

                    if (_cursor.isNull(_cursorIndexOfFeedMetaDataTitle)) {
                        _tmpFeedMetaData.setTitle(null);
                    } else {
                        _tmpFeedMetaData.setTitle(_cursor.getString(_cursorIndexOfFeedMetaDataTitle));
                    }

                    if (_cursor.isNull(_cursorIndexOfFeedMetaDataTarget)) {
                        _tmpFeedMetaData.setTarget(null);
                    } else {
                        _tmpFeedMetaData.setTarget(_cursor.getString(_cursorIndexOfFeedMetaDataTarget));
                    }
                }
                else {_tmpFeedMetaData = null;
                }
                _result = new VideoSectionFeed();

                if (_cursor.isNull(_cursorIndexOfId)) {_result.setId(null);
                } else {_result.setId(_cursor.getString(_cursorIndexOfId));
                }

                final String _tmp;
                _tmp = (_cursor.isNull(_cursorIndexOfSections))? null : _cursor.getString(_cursorIndexOfSections);

                // A NULL sections column reaches fromJson15 as null, so that converter decides
                // what an absent list becomes.
                _result.setSections(SectionListConverter.fromJson15(_tmp));

                _result.setFeedMetaData(_tmpFeedMetaData);
            }
            else {
                _result = null;
            }
        } finally {_cursor.close();
        }
        return _result;
    }

}
