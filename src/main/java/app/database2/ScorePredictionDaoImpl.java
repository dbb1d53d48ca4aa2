/*
 * Room DAO implementation for ScorePredictionData that writes through a shared insert adapter and
 * reads through callables wrapped in Maybe. Each write runs in its own transaction on the given
 * ClubDatabase, and each read builds a fresh pooled RoomSQLiteQuery, binds its arguments and
 * defers execution to ScorePredictionQueryCallable or ScorePredictionByMatchCall.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData;

import uk.co.zenvetor.club_database.ClubDatabase;
import io.reactivex.Maybe;

public final class ScorePredictionDaoImpl implements ScorePredictionDao {
    public final RoomDatabase database;
    public final ScorePredictionInsertAdapter insertAdapter;

    public ScorePredictionDaoImpl(ClubDatabase database) {
        this.database = database;
        this.insertAdapter = new ScorePredictionInsertAdapter(database);
        new ScorePredictionDeleteStatement(database);
    }

    @Override
    public final void insert(ScorePredictionData entity) {
        // Marking the transaction successful before endTransaction commits it; if insert throws,
        // that step is skipped and endTransaction rolls the insert back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertAll(List<ScorePredictionData> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure on any element discards
            // every row from this call.
            insertAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final Maybe<List<ScorePredictionData>> getByUser(String userId) {
        final String _sql = "SELECT * FROM ScorePredictionData WHERE  user_id =(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId is bound as SQL NULL; since user_id = NULL is never true in SQL, such a
        // query matches no rows.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }

        // Maybe.fromCallable runs the callable on each subscription, so nothing touches the
        // database until then.
        return Maybe.fromCallable(new ScorePredictionQueryCallable(this, _statement));
    }

    @Override
    public final Maybe<ScorePredictionData> getByMatchAndUser(String fid, String userId) {
        final String _sql = "SELECT * FROM ScorePredictionData WHERE id = (?) AND user_id =(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (fid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fid);
        }
        // Argument indexes follow the placeholder order: fid fills the id slot first, then userId
        // fills user_id.
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }

        return Maybe.fromCallable(new ScorePredictionByMatchCall(this, _statement));
    }
}
