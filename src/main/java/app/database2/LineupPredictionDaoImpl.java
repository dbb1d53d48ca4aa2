/*
 * Implements lineup-prediction storage on a Room database: single and bulk inserts through one
 * reusable insert adapter, each in its own transaction, and reads by fixture and user or by user
 * alone. The reads bind their arguments at once but return Maybe sources that only query the
 * database on subscription.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;

import fensatro.database.converters.LongListConverter;


import uk.co.zenvetor.club_database.ClubDatabase;
import io.reactivex.Maybe;

public final class LineupPredictionDaoImpl implements LineupPredictionDao {
    public final RoomDatabase __db;

    public final LongListConverter converter = new LongListConverter();

    public final LineupPredictionInsertAdapter __insertAdapterOfLineupPredictionData;

    public LineupPredictionDaoImpl(ClubDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfLineupPredictionData = new LineupPredictionInsertAdapter(this, __db);
      new LineupPredictionDeleteStatement(__db);
    }

    @Override
    public void insert(final LineupPredictionData lineupPredictionData) {
      // A call made inside a suspending transaction is rejected first; the commit flag is set only
      // after the insert returns, so a thrown exception makes endTransaction roll the write back.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        __insertAdapterOfLineupPredictionData.insert(lineupPredictionData);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    }

    @Override
    public void insertAll(final List<LineupPredictionData> lineupPredictionData) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so either every element is stored or
            // none is.
            __insertAdapterOfLineupPredictionData.insert(lineupPredictionData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    @Override
    public Maybe<LineupPredictionData> getByMatchAndUser(final String fixtureId, final String userId) {
        // fixtureId is matched against the id column and userId against user_id; a null argument
        // binds NULL, which an = comparison never matches, so no row is found.
        final String _sql = "SELECT * FROM LineupPredictionData WHERE id = (?) AND user_id =(?)";
        final int _argCount = 2;
        // acquire reuses a pooled query object sized for _argCount bound arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (fixtureId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fixtureId);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // fromCallable defers the database read until subscription and completes empty if the
        // callable returns null.
        return Maybe.fromCallable(new LineupPredictionSingleCall(this, _statement));
    }

    @Override
    public Maybe<List<LineupPredictionData>> getByUser(final String userId) {
        final String _sql = "SELECT * FROM LineupPredictionData WHERE  user_id =(?)";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        return Maybe.fromCallable(new LineupPredictionListCall(this, _statement));
    }
}
