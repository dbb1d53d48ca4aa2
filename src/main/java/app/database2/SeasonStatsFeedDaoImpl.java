/*
 * Room DAO for season stats feeds that inserts one feed, deletes by id and finds by id. Inserts go
 * through an insertion adapter inside a transaction, and the delete reuses one shared compiled
 * statement that is acquired, bound, run and released on every call. Lookups return a Maybe whose
 * query runs on subscription. Four list converters are created once here and exposed on this
 * instance, which is passed to both the adapter and the query callable.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import fensatro.database.converters.PlayerListConverter;
import fensatro.database.converters.SizeListConverter;
import fensatro.database.converters.StatListConverter;
import fensatro.database.converters.StringListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

import uk.co.zenvetor.club_database.ClubDatabase;
import io.reactivex.Maybe;

public final class SeasonStatsFeedDaoImpl implements SeasonStatsDao {
    public final RoomDatabase database;
    /**
     * These four converters are public fields of the instance handed to the adapter and the query,
     * so each is created once per DAO.
     */
    public final PlayerListConverter converters = new PlayerListConverter();
    public final StringListConverter stringListConverter = new StringListConverter();
    public final SizeListConverter sizeListConverter = new SizeListConverter();
    public final StatListConverter statListConverter = new StatListConverter();
    public final SeasonStatsFeedInsertAdapter insertionAdapter;

    public final SeasonStatsDeleteStatement deleteStatement;

    public SeasonStatsFeedDaoImpl(ClubDatabase database) {
        this.database = database;
        this.insertionAdapter = new SeasonStatsFeedInsertAdapter(this, database);
        this.deleteStatement = new SeasonStatsDeleteStatement(database);
    }

    @Override
    public void insert(SeasonStatsFeed seasonStatsFeed) {
        // Room check that fails when called while a suspending transaction is active on this
        // thread.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(seasonStatsFeed);
            // Only reached if the adapter did not throw; without it endTransaction would roll the
            // insert back.
            this.database
                    .setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteById(String id) {
        this.database.assertNotSuspendingTransaction();
        // The acquired shared statement must be released, which the finally below guarantees.
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        // A null id binds NULL; since id = NULL matches no row in SQL, such a call deletes
        // nothing.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        // The transaction opens only after binding, so a bind failure never leaves a transaction
        // open.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction so the shared statement is free for the next delete
            // even on failure.
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public Maybe<SeasonStatsFeed> findById(String id) {
        final String _sql = "SELECT * FROM SeasonStatsFeed WHERE id = (?)";
        // One bind slot for the id placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds NULL, which matches no row, so the Maybe completes without a value.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // The query runs only when the Maybe is subscribed; the callable receives this DAO for its
        // database and converters.
        return Maybe.fromCallable(new SeasonStatsFeedQuery(this, _statement));
    }
}
