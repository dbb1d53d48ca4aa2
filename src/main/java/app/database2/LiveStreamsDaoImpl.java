/*
 * Room DAO for the live streams table that writes whole lists, clears the table and reads every
 * row. Inserts and the delete each run in their own transaction. Reads return a Maybe backed by a
 * callable that runs the query on subscription and needs this DAO for the database and the
 * string-list converter.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import fensatro.database.converters.StringListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;

import uk.co.zenvetor.club_database.ClubDatabase;
import io.reactivex.Maybe;

public final class LiveStreamsDaoImpl implements LiveStreamsDao {
    public final RoomDatabase database;
    /**
     * Read by the query callable to turn the stored entitlements string back into a list.
     */
    public final StringListConverter converters = new StringListConverter();

    public final LiveStreamsFeedInsertAdapter insertionAdapter;

    public final LiveStreamsDeleteAllStatement deleteStatement;

    public LiveStreamsDaoImpl(ClubDatabase database) {
        this.database = database;
        this.insertionAdapter = new LiveStreamsFeedInsertAdapter(this, database);
        this.deleteStatement = new LiveStreamsDeleteAllStatement(database);
    }

    @Override
    public void insertAll(List<LiveStreamsFeed> livestreams) {
        // Room check that fails when called while a suspending transaction is active on this
        // thread.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is written inside one transaction, so a failure partway through rolls
            // back every row already inserted in this call.
            this.insertionAdapter.insert(livestreams);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // A shared compiled DELETE with no arguments, so nothing is bound before running it.
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing in finally returns the shared statement for reuse even if the delete
            // throws.
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public Maybe<List<LiveStreamsFeed>> getAll() {
        final String _sql = "SELECT * FROM LiveStreamsFeed ";
        // Zero bind slots, since the SELECT takes no arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Nothing runs until the Maybe is subscribed; the callable owns the acquired statement
        // from here on.
        return Maybe.fromCallable(new LiveStreamsQueryCallable(this, _statement));
    }
}
