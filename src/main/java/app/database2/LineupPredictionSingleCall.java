/*
 * Runs an already-bound lineup-prediction query and maps only its first row into a
 * LineupPredictionData, or returns null when the query yields no row. The database handle and the
 * JSON lineup converter come from the LineupPredictionDaoImpl passed in. The prediction_* and
 * outcome_* column pairs become nested Prediction and Outcome objects, each left null when both of
 * its columns are NULL. Releasing the query is left to finalization, so the instance can be called
 * again with the same bindings.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Outcome;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction;

public final class LineupPredictionSingleCall implements Callable<LineupPredictionData> {
    public final LineupPredictionDaoImpl database;

    public final RoomSQLiteQuery query;

    public LineupPredictionSingleCall(LineupPredictionDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final LineupPredictionData call() {
        // The cursor is used directly, not copied into memory, with no cancellation signal; it
        // must be closed by the finally block.
        final Cursor _cursor = DBUtil.query(database.__db, query, false, null);
        try {
            // Missing columns throw here, before moveToFirst, so a schema mismatch fails even for
            // an empty result.
            final int _cursorIndexOfMatchIdUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id_user_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfLineupPredictionLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "prediction_lineup");
            final int _cursorIndexOfLineupPredictionFormation = CursorUtil.getColumnIndexOrThrow(_cursor, "prediction_formation");
            final int _cursorIndexOfOutcomeLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome_lineup");
            final int _cursorIndexOfOutcomeFormation = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome_formation");
            final LineupPredictionData _result;
            // Only the first row is read; if the query matches several rows, the rest are ignored,
            // so callers expecting uniqueness rely on the query's WHERE clause.
            if(_cursor.moveToFirst()) {
                final Prediction _tmpPrediction;
                // A Prediction exists only if its lineup or formation column is non-null; for
                // example formation set and lineup NULL still yields a Prediction whose lineup is
                // fromJson36(null).
                if (! (_cursor.isNull(_cursorIndexOfLineupPredictionLineup) && _cursor.isNull(_cursorIndexOfLineupPredictionFormation))) {
                    _tmpPrediction = new Prediction();
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfLineupPredictionLineup)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfLineupPredictionLineup);
                    }
                    // fromJson36 also receives null when the lineup column is NULL, so it must
                    // tolerate null input.
                    _tmpPrediction.setLineup(database.converter.fromJson36(_tmp));
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfLineupPredictionFormation)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfLineupPredictionFormation);
                    }
                    _tmpPrediction.setFormation(_tmp_1);
                } else {
                    _tmpPrediction = null;
                }
                final Outcome _tmpOutcome;
                // The outcome pair follows the same both-NULL-means-null rule as the prediction
                // pair.
                if (! (_cursor.isNull(_cursorIndexOfOutcomeLineup) && _cursor.isNull(_cursorIndexOfOutcomeFormation))) {
                    _tmpOutcome = new Outcome();
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfOutcomeLineup)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfOutcomeLineup);
                    }
                    _tmpOutcome.setLineup(database.converter.fromJson36(_tmp_2));
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfOutcomeFormation)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfOutcomeFormation);
                    }
                    _tmpOutcome.setFormation(_tmp_3);
                } else {
                    _tmpOutcome = null;
                }
                // Scalar columns are copied unchanged; SQL NULL stays a Java null.
                _result = new LineupPredictionData();
                final String _tmpMatch_id_user_id;
                if (_cursor.isNull(_cursorIndexOfMatchIdUserId)) {
                    _tmpMatch_id_user_id = null;
                } else {
                    _tmpMatch_id_user_id = _cursor.getString(_cursorIndexOfMatchIdUserId);
                }
                _result.setMatch_id_user_id(_tmpMatch_id_user_id);
                final String _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUser_id(_tmpUser_id);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpCid;
                if (_cursor.isNull(_cursorIndexOfCid)) {
                    _tmpCid = null;
                } else {
                    _tmpCid = _cursor.getString(_cursorIndexOfCid);
                }
                _result.setCid(_tmpCid);
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                _result.setUid(_tmpUid);
                _result.setPrediction(_tmpPrediction);
                _result.setOutcome(_tmpOutcome);
            } else {
                // An empty result gives null, which the caller sees as no value rather than an
                // empty object.
                _result = null;
            }
            return _result;
        } finally {
            // Runs whether mapping succeeds or throws, so the cursor never outlives the call.
            _cursor.close();
        }
    }

    /**
     * Returns the query to Room's pool only when this object is finalized.
     */
    @Override
    public final void finalize() {
        query.release();
    }
}
