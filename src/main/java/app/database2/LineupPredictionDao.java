/*
 * Declares the Room queries and writes for stored lineup predictions. Lookups filter by user, and
 * the single-row lookup also compares the given match id against the id column.
 */
package app.database2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;
import io.reactivex.Maybe;


@Dao
public interface LineupPredictionDao {
    @Query ("SELECT * FROM LineupPredictionData WHERE id = (:match_id) AND user_id =(:user_id)")
    Maybe<LineupPredictionData> getByMatchAndUser(String match_id, String user_id);

    @Query ("SELECT * FROM LineupPredictionData WHERE  user_id =(:user_id)")
    Maybe<List<LineupPredictionData>> getByUser(String user_id);
    /**
     * REPLACE overwrites any existing row that clashes on a unique key instead of failing the
     * insert.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    void insert(LineupPredictionData name);
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<LineupPredictionData> scorePredictionDataList);
}
