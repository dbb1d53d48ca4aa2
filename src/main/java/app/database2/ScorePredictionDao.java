/*
 * Declares the Room lookups and writes for stored score predictions. Rows are found by user alone,
 * or by user plus a match id compared against the id column.
 */
package app.database2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData;
import io.reactivex.Maybe;


@Dao
public interface ScorePredictionDao {
    @Query ("SELECT * FROM ScorePredictionData WHERE id = (:match_id) AND user_id =(:user_id)")
    Maybe<ScorePredictionData> getByMatchAndUser(String match_id, String user_id);

    @Query ("SELECT * FROM ScorePredictionData WHERE  user_id =(:user_id)")
    Maybe<List<ScorePredictionData>> getByUser(String user_id);
    /**
     * REPLACE overwrites a row that clashes on a unique key rather than failing the insert.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    void insert(ScorePredictionData name);
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ScorePredictionData> scorePredictionDataList);

}
