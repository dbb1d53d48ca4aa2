/*
 * Implements the fixture list DAO over Room. It writes a single FixtureListFeed or clears the
 * table, each in its own transaction, and reads the table lazily through a Maybe. The insert
 * adapter is given this DAO so it can use its MatchListConverter.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import fensatro.database.converters.MatchListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;


import uk.co.zenvetor.club_database.ClubDatabase;
import io.reactivex.Maybe;

public final class FixtureListDaoImpl implements FixtureListDao {
    public final RoomDatabase database;

    public final FixtureListInsertAdapter insertAdapter;

    public final FixtureListDeleteStatement deleteStatement;

    public final MatchListConverter fixtureConverter = new MatchListConverter();

    public FixtureListDaoImpl(ClubDatabase database) {
        this.database = database;
        this.insertAdapter = new FixtureListInsertAdapter(this, database);
        this.deleteStatement = new FixtureListDeleteStatement(database);
    }

    @Override
    public void insertFixtureList(FixtureListFeed feed) {
        database.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // write back.
        database.beginTransaction();
        try {
            insertAdapter.insert(feed);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAllFixtureLists() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after it ends, so the
        // shared statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public Maybe<FixtureListFeed> getAllFixtureLists() {
        final String _sql = "SELECT * FROM FixtureListFeed ";
        // The result is a single-value Maybe, and Maybe.fromCallable runs the SELECT only on
        // subscription, once per subscriber.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new FixtureListQueryCallable(this, _statement));
    }

}
