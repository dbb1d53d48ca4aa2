/*
 * Runs one prepared Room query against the DAO's database and maps the first result row into a
 * ScorePredictionData. Its embedded Prediction and Outcome are rebuilt from the flat prediction_*
 * and outcome_* columns. call resolves every column index by name and reads the row. It closes the
 * cursor in a finally block, whether mapping succeeds or throws. The query object stays open
 * between calls and is released from finalize.
 */
package app.database2;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.concurrent.Callable;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Prediction;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Outcome;

/**
 * Reads the one ScorePredictionData of a match and user.
 */
public final class ScorePredictionByMatchCall implements Callable<ScorePredictionData> {
  /**
   * Only its database field is used, as the connection that call queries.
   */
  public final ScorePredictionDaoImpl dao;

  /**
   * Holds the SQL and its bound arguments; this callable owns it and is what releases it.
   */
  public final RoomSQLiteQuery query;

  public ScorePredictionByMatchCall(ScorePredictionDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public ScorePredictionData call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Indexes are looked up by name on each call, so column order in the SELECT does not matter.
      // A column missing from the result makes this throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPrediction_home = CursorUtil.getColumnIndexOrThrow(_cursor, "prediction_home");
      final int _cursorIndexOfPrediction_away = CursorUtil.getColumnIndexOrThrow(_cursor, "prediction_away");
      final int _cursorIndexOfPrediction_winner = CursorUtil.getColumnIndexOrThrow(_cursor, "prediction_winner");
      final int _cursorIndexOfUser_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOutcome_away = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome_away");
      final int _cursorIndexOfOutcome_home = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome_home");
      final int _cursorIndexOfOutcome_winner = CursorUtil.getColumnIndexOrThrow(_cursor, "outcome_winner");
      final int _cursorIndexOfMatch_id_user_id = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id_user_id");
      final ScorePredictionData _item;
      // Only the first row is mapped; no row gives null, which the Maybe turns into completion.
      if (_cursor.moveToFirst()) {
        final Prediction _tmpPrediction38;
        // A Prediction is created only when at least one of its three columns is non-null. For
        // example, home 2 with away and winner NULL gives a Prediction with home 2 and the other
        // two null, while all three NULL leaves the prediction itself null.
        if (!_cursor.isNull(_cursorIndexOfPrediction_home) || !_cursor.isNull(_cursorIndexOfPrediction_away) || !_cursor.isNull(_cursorIndexOfPrediction_winner)) {
          _tmpPrediction38 = new Prediction();
          // Each column is null-checked before getInt or getString, so a missing score stays null
          // instead of being read as a number.
          _tmpPrediction38.setHome(_cursor.isNull(_cursorIndexOfPrediction_home) ? null : _cursor.getInt(_cursorIndexOfPrediction_home));
          _tmpPrediction38.setAway(_cursor.isNull(_cursorIndexOfPrediction_away) ? null : _cursor.getInt(_cursorIndexOfPrediction_away));
          _tmpPrediction38.setWinner(_cursor.isNull(_cursorIndexOfPrediction_winner) ? null : _cursor.getString(_cursorIndexOfPrediction_winner));
        } else {
          _tmpPrediction38 = null;
        }
        final Outcome _tmpOutcome39;
        // Outcome follows the same rule, so an outcome whose home, away and winner were all stored
        // as NULL reads back as a null Outcome, not an empty one.
        if (!_cursor.isNull(_cursorIndexOfOutcome_away) || !_cursor.isNull(_cursorIndexOfOutcome_home) || !_cursor.isNull(_cursorIndexOfOutcome_winner)) {
          _tmpOutcome39 = new Outcome();
          _tmpOutcome39.setAway(_cursor.isNull(_cursorIndexOfOutcome_away) ? null : _cursor.getInt(_cursorIndexOfOutcome_away));
          _tmpOutcome39.setHome(_cursor.isNull(_cursorIndexOfOutcome_home) ? null : _cursor.getInt(_cursorIndexOfOutcome_home));
          _tmpOutcome39.setWinner(_cursor.isNull(_cursorIndexOfOutcome_winner) ? null : _cursor.getString(_cursorIndexOfOutcome_winner));
        } else {
          _tmpOutcome39 = null;
        }
        _item = new ScorePredictionData();
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _item.setCid(_cursor.isNull(_cursorIndexOfCid) ? null : _cursor.getString(_cursorIndexOfCid));
        _item.setUid(_cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid));
        _item.setPrediction(_tmpPrediction38);
        _item.setUser_id(_cursor.isNull(_cursorIndexOfUser_id) ? null : _cursor.getString(_cursorIndexOfUser_id));
        _item.setOutcome(_tmpOutcome39);
        _item.setMatch_id_user_id(_cursor.isNull(_cursorIndexOfMatch_id_user_id) ? null : _cursor.getString(_cursorIndexOfMatch_id_user_id));
      } else {
        _item = null;
      }
      return _item;
    } finally {
      // Closing here releases the cursor on every path, including an exception thrown by a getter
      // above, while the query object itself stays usable for another call.
      _cursor.close();
    }
  }

  /**
   * The pooled query is released only when this callable is collected, so call can run again.
   */
  @Override
  public void finalize() {
    query.release();
  }
}
