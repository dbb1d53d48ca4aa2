/*
 * Declares the Room operations for caching VideoSectionFeed rows: an insert that replaces any
 * conflicting row, and a lookup by id.
 */
package app.feed.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;
import io.reactivex.Maybe;


@Dao
public interface VideoSectionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(VideoSectionFeed videoSection);

    /**
     * Emits the matching row, or completes empty when no row matches.
     */
    @Query("SELECT * FROM VideoSectionFeed WHERE id = (:id)")
    Maybe<VideoSectionFeed> findById(String id);
}
