/*
 * Reads a single PollVote from the first row of a prepared Room query and returns null when there
 * is no row. Unlike the poll query it opens no transaction. It owns the RoomSQLiteQuery and
 * releases it only in finalize, so it can be called more than once.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote;

public final class PollVoteQuery implements Callable {
    public final PollDaoImpl database;
    public final RoomSQLiteQuery query;

    public PollVoteQuery(
            PollDaoImpl poll_dao_impl,
            RoomSQLiteQuery roomSQLiteQuery
    ) {
        this.database = poll_dao_impl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        PollVote poll_vote = null;
        // The cursor is closed in the finally block whether mapping succeeds or throws.
        Cursor query =
                DBUtil.query(
                        PollVoteQuery.this.database.__db, PollVoteQuery.this.query, false, null);
        try {
            // Columns are found by name and throw if missing, so the SELECT must return
            // auto_generate_id, pollid, choice_id and user_id.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "auto_generate_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "pollid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "choice_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
            // Only the first row is mapped and later rows are ignored; each NULL column becomes a
            // null field rather than 0.
            if (query.moveToFirst()) {
                PollVote poll_vote2 = new PollVote();
                Long valueOf = null;
                Long valueOf2 = query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow));
                poll_vote2.setAuto_generate_id(valueOf2);
                if (!query.isNull(columnIndexOrThrow2)) {
                    valueOf = Long.valueOf(query.getLong(columnIndexOrThrow2));
                }
                poll_vote2.setPollid(valueOf);
                poll_vote2.setChoice_id(query.isNull(columnIndexOrThrow3) ? null : query.getLong(columnIndexOrThrow3));
                poll_vote2.setUser_id(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                poll_vote = poll_vote2;
            }
            return poll_vote;
        } finally {
            query.close();
        }
    }

    /**
     * Returns the query to Room's pool when this object is garbage-collected.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
