/*
 * Room DAO for players feeds that inserts one feed, deletes by id and reads by id. Writes run in
 * their own transaction, and the delete reuses one shared compiled statement that is bound,
 * executed and released on each call. Reads return a Maybe whose callable queries on subscription
 * and uses this DAO's person-list converter to rebuild the stored person data.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import fensatro.database.converters.PersonListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;

import uk.co.zenvetor.club_database.ClubDatabase;
import io.reactivex.Maybe;

public final class PlayersDaoImpl implements PlayersDao {
    public final RoomDatabase database;
    /**
     * Read by the query callable to decode the stored person column.
     */
    public final PersonListConverter converters = new PersonListConverter();
    public final PlayersFeedInsertAdapter insertionAdapter;

    public final PlayersFeedDeleteStatement deleteStatement;

    public PlayersDaoImpl(ClubDatabase database) {
        this.database = database;
        this.insertionAdapter = new PlayersFeedInsertAdapter(this, database);
        this.deleteStatement = new PlayersFeedDeleteStatement(database);
    }

    @Override
    public void insert(PlayersFeed playersFeed) {
        // Room check that fails when called while a suspending transaction is active on this
        // thread.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(playersFeed);
            this.database
                    .setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteById(String id) {
        this.database.assertNotSuspendingTransaction();
        // The id is bound to the acquired statement before the transaction opens; the statement is
        // released only in the finally below.
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        // A null id binds NULL, and in SQL id = NULL matches no row, so nothing is deleted.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released in finally so the shared statement can be reused even after a failed
            // delete.
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public Maybe<PlayersFeed> getById(String id) {
        final String _sql = "SELECT * FROM PlayersFeed  WHERE id = (?)";
        // One bind slot for the id placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // As with delete, a null id binds NULL, which matches no row, so the Maybe completes
        // empty.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // The callable takes over the statement and releases it when finalized.
        return Maybe.fromCallable(new PlayersFeedQueryCallable(this, _statement));
    }
}
