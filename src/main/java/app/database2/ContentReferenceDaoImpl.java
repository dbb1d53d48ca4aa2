/*
 * Implements the content reference DAO on a Room database. Inserts and deletes each run inside
 * their own transaction, while the read returns a lazy Maybe that runs its SELECT only when
 * subscribed. The constructor builds an insert adapter and a shared delete statement on the same
 * database. The DAO holds six list converters and exposes them, along with the database, through
 * static accessors. Both write methods first assert that they are not running inside a suspending
 * transaction, so they must not be called from one.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import fensatro.database.converters.FieldCcPollsChoiceListConverter;
import fensatro.database.converters.FieldTagListConverter;
import fensatro.database.converters.PollResultListConverter;
import fensatro.database.converters.QuestionListConverter;
import fensatro.database.converters.SizeListConverter;
import fensatro.database.converters.StringListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;


import uk.co.zenvetor.club_database.ClubDatabase;
import io.reactivex.Maybe;

public final class ContentReferenceDaoImpl implements ContentReferenceDao {
    public final RoomDatabase database;

    public final ContentReferenceInsertAdapter insertAdapter;

    public final ContentReferenceDeleteStatement deleteStatement;

    /**
     * Each converter is created once per DAO instance and is shared by every reader of the
     * accessors below.
     */
    public final PollResultListConverter contentReferenceConverter = new PollResultListConverter();

    public final FieldCcPollsChoiceListConverter scorePredictionConverter = new FieldCcPollsChoiceListConverter();

    public final FieldTagListConverter newsFeedConverter = new FieldTagListConverter();

    public final QuestionListConverter lineupConverter = new QuestionListConverter();

    public final StringListConverter predictionConverter = new StringListConverter();

    public final SizeListConverter itemConverter = new SizeListConverter();

    public ContentReferenceDaoImpl(ClubDatabase database) {
        this.database = database;
        // The insert adapter receives this DAO so it can reach the converters. Passing this from
        // the constructor is workable because field initialisers run before the constructor body,
        // so the converters already exist here.
        this.insertAdapter = new ContentReferenceInsertAdapter(this, database);
        this.deleteStatement = new ContentReferenceDeleteStatement(database);
    }

    // Static accessors for the DAO's database and converters.
    public static RoomDatabase getDatabase(ContentReferenceDaoImpl dao) {
        return dao.database;
    }

    public static QuestionListConverter getLineupConverter(ContentReferenceDaoImpl dao) {
        return dao.lineupConverter;
    }

    public static FieldTagListConverter getNewsFeedConverter(ContentReferenceDaoImpl dao) {
        return dao.newsFeedConverter;
    }

    public static FieldCcPollsChoiceListConverter getScorePredictionConverter(ContentReferenceDaoImpl dao) {
        return dao.scorePredictionConverter;
    }

    public static PollResultListConverter getContentReferenceConverter(ContentReferenceDaoImpl dao) {
        return dao.contentReferenceConverter;
    }

    public static SizeListConverter getItemConverter(ContentReferenceDaoImpl dao) {
        return dao.itemConverter;
    }

    public static StringListConverter getPredictionConverter(ContentReferenceDaoImpl dao) {
        return dao.predictionConverter;
    }

    @Override
    public void insertContentReferences(List<FieldCcContentReference> contentReferences) {
        database.assertNotSuspendingTransaction();
        // The whole list is written in one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls back
        // every row of the batch.
        database.beginTransaction();
        try {
            insertAdapter.insert(contentReferences);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAllContentReferences() {
        database.assertNotSuspendingTransaction();
        // The shared delete statement is acquired before the transaction and released in the
        // finally block after endTransaction, so it goes back to its pool even when the delete
        // throws.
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
    public Maybe<List<FieldCcContentReference>> getAllContentReferences() {
        final String _sql = "SELECT * FROM FieldCcContentReference ";
        // The SQL has no placeholders, so zero bind arguments are reserved. Nothing touches the
        // table until the Maybe is subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new ContentReferenceQueryCallable(this, _statement));
    }

}
