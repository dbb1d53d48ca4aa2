/*
 * Room DAO for league feed rows: looks up one row by its id as a Maybe, and inserts a feed,
 * replacing any row it conflicts with.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed;
import io.reactivex.Maybe;


@Dao
public interface LeagueFeedDao {

    /**
     * A null id makes the test id = NULL, which matches no row, so the Maybe completes empty.
     */
    @Query("SELECT * FROM LeagueFeed WHERE "+
            "id = (:id)")
    Maybe<LeagueFeed> selectById(final String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LeagueFeed leagueFeed);
}
