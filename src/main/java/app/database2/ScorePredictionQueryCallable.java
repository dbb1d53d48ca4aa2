/*
 * Turns the rows of a score prediction query into a list of ScorePredictionData for a Room-backed
 * Callable. call runs the query on the DAO's database and looks up each column index by name once.
 * It then walks the cursor, rebuilding the nested Prediction and Outcome from their three
 * flattened columns before filling the scalar fields. The query is held for the object's lifetime
 * and released only in finalize, so call can run more than once, as happens when a Maybe built
 * from it is subscribed repeatedly.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Outcome;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Prediction;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData;

public final class ScorePredictionQueryCallable implements Callable<List<ScorePredictionData>> {
    /**
     * This is the acquired query that the callable reads; it must stay unreleased until finalize.
     */
    public final RoomSQLiteQuery query;

    /**
     * This DAO's database field supplies the connection the query runs on.
     */
    public final ScorePredictionDaoImpl database;

    public ScorePredictionQueryCallable(ScorePredictionDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Returning the query to Room's pool here, rather than at the end of call, keeps it valid
        // for every later call on this object.
        query.release();
    }

    @Override
    public List<ScorePredictionData> call() throws Exception {
        // The false argument asks for no copy of the cursor, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database.database, query, false, null);
        try {
            // Indexes are resolved by column name, so the column order in the table does not
            // matter. A missing column throws before any row is read.
            final int _cursorIndexOfMatchIdUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id_user_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfPredictionHome = CursorUtil.getColumnIndexOrThrow(_cursor, "prediction_home");
            final int _cursorIndexOfPredictionAway = CursorUtil.getColumnIndexOrThrow(_cursor, "prediction_away");
            final int _cursorIndexOfPredictionWinner = CursorUtil.getColumnIndexOrThrow(_cursor, "prediction_winner");
            final int _cursorIndexOfOutcomeHome = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome_home");
            final int _cursorIndexOfOutcomeAway = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome_away");
            final int _cursorIndexOfOutcomeWinner = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome_winner");
            // getCount only sizes the list up front. An empty result returns an empty list, not
            // null.
            final List<ScorePredictionData> _result = new ArrayList<ScorePredictionData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Prediction _tmpPrediction;
                // A Prediction is built when at least one of home, away and winner is non-null; if
                // all three are NULL, the field stays null. For example, home 2 with away and
                // winner NULL gives a Prediction with home 2 and null away and winner.
                if (!((_cursor.isNull(_cursorIndexOfPredictionHome)) && (_cursor.isNull(_cursorIndexOfPredictionAway)) && (_cursor.isNull(_cursorIndexOfPredictionWinner)))) {
                    _tmpPrediction = new Prediction();
                    final Integer _tmpHome;
                    // isNull is checked first because getInt cannot represent NULL, so a missing
                    // score stays null instead of becoming a number.
                    if (_cursor.isNull(_cursorIndexOfPredictionHome)) {
                        _tmpHome = null;
                    } else {
                        _tmpHome = _cursor.getInt(_cursorIndexOfPredictionHome);
                    }
                    _tmpPrediction.setHome(_tmpHome);
                    final Integer _tmpAway;
                    if (_cursor.isNull(_cursorIndexOfPredictionAway)) {
                        _tmpAway = null;
                    } else {
                        _tmpAway = _cursor.getInt(_cursorIndexOfPredictionAway);
                    }
                    _tmpPrediction.setAway(_tmpAway);
                    final String _tmpWinner;
                    if (_cursor.isNull(_cursorIndexOfPredictionWinner)) {
                        _tmpWinner = null;
                    } else {
                        _tmpWinner = _cursor.getString(_cursorIndexOfPredictionWinner);
                    }
                    _tmpPrediction.setWinner(_tmpWinner);
                } else {
                    _tmpPrediction = null;
                }
                final Outcome _tmpOutcome;
                // Outcome follows the same rule as Prediction: if all three outcome columns are
                // NULL, the outcome is null.
                if (!((_cursor.isNull(_cursorIndexOfOutcomeHome)) && (_cursor.isNull(_cursorIndexOfOutcomeAway)) && (_cursor.isNull(_cursorIndexOfOutcomeWinner)))) {
                    _tmpOutcome = new Outcome();
                    final Integer _tmpHome_1;
                    if (_cursor.isNull(_cursorIndexOfOutcomeHome)) {
                        _tmpHome_1 = null;
                    } else {
                        _tmpHome_1 = _cursor.getInt(_cursorIndexOfOutcomeHome);
                    }
                    _tmpOutcome.setHome(_tmpHome_1);
                    final Integer _tmpAway_1;
                    if (_cursor.isNull(_cursorIndexOfOutcomeAway)) {
                        _tmpAway_1 = null;
                    } else {
                        _tmpAway_1 = _cursor.getInt(_cursorIndexOfOutcomeAway);
                    }
                    _tmpOutcome.setAway(_tmpAway_1);
                    final String _tmpWinner_1;
                    if (_cursor.isNull(_cursorIndexOfOutcomeWinner)) {
                        _tmpWinner_1 = null;
                    } else {
                        _tmpWinner_1 = _cursor.getString(_cursorIndexOfOutcomeWinner);
                    }
                    _tmpOutcome.setWinner(_tmpWinner_1);
                } else {
                    _tmpOutcome = null;
                }
                // The scalar strings are copied with the same NULL-to-null mapping, and the nested
                // objects are attached last.
                final ScorePredictionData _item = new ScorePredictionData();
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
                _item.setPrediction(_tmpPrediction);
                _item.setOutcome(_tmpOutcome);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed in the finally block, so it is released even when a column
            // lookup or a read throws.
            _cursor.close();
        }
    }
}
