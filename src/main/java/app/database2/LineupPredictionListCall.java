/*
 * Runs an already-bound lineup-prediction query and maps every cursor row into a
 * LineupPredictionData, returning the rows as a list in cursor order. It borrows both the database
 * handle and the JSON lineup converter from the LineupPredictionDaoImpl it is given. Each row's
 * prediction_* and outcome_* column pairs are folded into nested Prediction and Outcome objects,
 * and the remaining columns are copied as plain strings. The query is not released after a call,
 * only when this object is finalized, so the same instance can run the query more than once.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Outcome;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction;

public final class LineupPredictionListCall implements Callable<List<LineupPredictionData>> {
    public final LineupPredictionDaoImpl database;

    public final RoomSQLiteQuery query;

    public LineupPredictionListCall(LineupPredictionDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final List<LineupPredictionData> call() {
        // false asks for the live cursor instead of an in-memory copy, and null supplies no
        // cancellation signal; the finally block below owns closing it.
        final Cursor _cursor = DBUtil.query(database.__db, query, false, null);
        try {
            // Column positions are resolved once, before the loop, and getColumnIndexOrThrow fails
            // here if any column is absent, so a renamed or dropped column stops the call before
            // any row is mapped.
            final int _cursorIndexOfMatchIdUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id_user_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfLineupPredictionLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "prediction_lineup");
            final int _cursorIndexOfLineupPredictionFormation = CursorUtil.getColumnIndexOrThrow(_cursor, "prediction_formation");
            final int _cursorIndexOfOutcomeLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome_lineup");
            final int _cursorIndexOfOutcomeFormation = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome_formation");
            // Presized to the row count; a query matching no rows returns an empty list, never
            // null.
            final List<LineupPredictionData> _result = new ArrayList<LineupPredictionData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LineupPredictionData _item;
                final Prediction _tmpPrediction;
                // A Prediction is built only when at least one of its two columns is non-null.
                // With lineup NULL and a non-null formation, the Prediction gets fromJson36(null)
                // as its lineup and that formation; with both NULL the row's prediction is null
                // rather than an empty object.
                if (! (_cursor.isNull(_cursorIndexOfLineupPredictionLineup) && _cursor.isNull(_cursorIndexOfLineupPredictionFormation))) {
                    _tmpPrediction = new Prediction();
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfLineupPredictionLineup)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfLineupPredictionLineup);
                    }
                    // A null column value is still passed to fromJson36, so the converter has to
                    // accept null.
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
                // Same rule for Outcome: both outcome columns NULL gives a null outcome.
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
                // Scalar columns map one-to-one onto setters, and a SQL NULL stays a Java null.
                _item = new LineupPredictionData();
                final String _tmpMatch_id_user_id;
                if (_cursor.isNull(_cursorIndexOfMatchIdUserId)) {
                    _tmpMatch_id_user_id = null;
                } else {
                    _tmpMatch_id_user_id = _cursor.getString(_cursorIndexOfMatchIdUserId);
                }
                _item.setMatch_id_user_id(_tmpMatch_id_user_id);
                final String _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUser_id(_tmpUser_id);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpCid;
                if (_cursor.isNull(_cursorIndexOfCid)) {
                    _tmpCid = null;
                } else {
                    _tmpCid = _cursor.getString(_cursorIndexOfCid);
                }
                _item.setCid(_tmpCid);
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                _item.setUid(_tmpUid);
                // The nested objects are attached last and may be null per the checks above.
                _item.setPrediction(_tmpPrediction);
                _item.setOutcome(_tmpOutcome);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a converter or setter throws mid-row.
            _cursor.close();
        }
    }

    /**
     * The bound query goes back to Room's shared pool only here, when the garbage collector
     * finalizes this object.
     */
    @Override
    public final void finalize() {
        query.release();
    }
}
