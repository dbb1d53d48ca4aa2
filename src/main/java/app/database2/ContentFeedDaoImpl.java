/*
 * Stores and reads a single content feed through Room by hand. Inserts go through an insertion
 * adapter inside a transaction, and clearing the table reuses one shared compiled DELETE
 * statement. Reads return a Maybe whose query runs only when it is subscribed. The database, the
 * converter and both helpers are created once per DAO, and the DAO instance is passed to the
 * helpers that need it.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import fensatro.database.converters.FeedItemListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed;

import uk.co.zenvetor.club_database.ClubDatabase;
import io.reactivex.Maybe;

public final class ContentFeedDaoImpl implements ContentFeedDao {
    public final RoomDatabase database;
    /**
     * Converter kept on the instance so helpers that receive this DAO can reach it without
     * creating their own.
     */
    public final FeedItemListConverter converters = new FeedItemListConverter();
    public final ContentFeedInsertAdapter insertionAdapter;

    public final ContentFeedDeleteAllStatement deleteStatement;

    public ContentFeedDaoImpl(ClubDatabase database) {
        this.database = database;
        // The adapter receives this DAO as well as the database, so it can use state held here.
        this.insertionAdapter = new ContentFeedInsertAdapter(this, database);
        this.deleteStatement = new ContentFeedDeleteAllStatement(database);
    }

    @Override
    public void insert(ContentFeed contentFeed) {
        // Room check that fails when called while a suspending transaction is active on this
        // thread.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(contentFeed);
            // Marking success before endTransaction is what commits the insert; if the adapter
            // throws, this line is skipped and endTransaction rolls the write back.
            this.database
                    .setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Maybe<ContentFeed> getAll() {
        final String _sql = "SELECT * FROM ContentFeed";
        // No arguments are bound, so the query is acquired with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Maybe.fromCallable defers the query until subscription, so calling getAll alone touches
        // no data.
        return Maybe.fromCallable(new ContentFeedQuery(this, _statement));
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction starts and must be handed back
        // afterwards.
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released in finally so the shared statement returns for reuse even when the delete
            // throws.
            this.deleteStatement.release(_stmt);
        }
    }
}
