/*
 * Room DAO contract for match list feeds keyed by their date string, supporting
 * replace-on-conflict insert, lookup and delete by that date.
 */
package app.database2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;
import io.reactivex.Maybe;

@Dao
public interface MatchListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMatchList(MatchListFeed matchListFeed);

    /**
     * Matching is by exact string equality on the stored date, so the caller's format must match
     * what was inserted.
     */
    @Query("SELECT * FROM MatchListFeed  WHERE matchList_date = (:matchList_date)")
    Maybe<MatchListFeed> getMatchListByDate(String matchList_date);

    @Query("DELETE  FROM MatchListFeed  WHERE matchList_date = (:matchList_date)")
    void deleteMatchListByDate(String matchList_date);


}
