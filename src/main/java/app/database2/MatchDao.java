/*
 * Room DAO contract for single matches keyed by id, with replace-on-conflict insert, lookup as a
 * Maybe, and delete by id.
 */
package app.database2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import io.reactivex.Maybe;

@Dao
public interface MatchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMatch(Match match);

    /**
     * An unknown id gives a Maybe that completes without emitting.
     */
    @Query("SELECT * FROM Match WHERE id = (:id)")
    Maybe<Match> getMatchById(String id);

    @Query("DELETE  FROM Match  WHERE id = (:id)")
    void deleteMatchById(String id);
}
