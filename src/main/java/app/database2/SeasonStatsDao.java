/*
 * Room DAO for SeasonStatsFeed rows keyed by id: insert overwrites any row with the same key,
 * findById emits the match or completes empty, and deleteById removes it.
 */
package app.database2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;
import io.reactivex.Maybe;

@Dao
public interface SeasonStatsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SeasonStatsFeed seasonStatsFeed);

    @Query("SELECT * FROM SeasonStatsFeed WHERE id = (:id)")
    Maybe<SeasonStatsFeed> findById(String id);

    @Query("DELETE  FROM SeasonStatsFeed WHERE id = (:id)")
    void deleteById(String id);
}
