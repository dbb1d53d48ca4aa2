/*
 * Declares Room operations for VideoSearch rows: an insert that replaces a conflicting row, a
 * Maybe lookup by id, and deletion of the row with a given id.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch;
import io.reactivex.Maybe;


@Dao
public interface VideoSearchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(VideoSearch feeds);

    @Query("SELECT * FROM VideoSearch WHERE id = (:id)")
    Maybe<VideoSearch> getById(String id);

    @Query("DELETE  FROM VideoSearch WHERE id = (:id)")
    void deleteById(String id);
}
