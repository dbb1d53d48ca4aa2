/*
 * Room DAO contract for event commentary feeds keyed by id, with replace-on-conflict insert,
 * lookup as a Maybe, and delete by id.
 */
package app.database2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;
import io.reactivex.Maybe;

@Dao
public interface EventCommentaryDao {
    /**
     * REPLACE overwrites any existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEventCommentary(EventCommentaryFeed eventCommentaryFeed);

    /**
     * An id with no row gives a Maybe that completes without a value.
     */
    @Query("SELECT * FROM EventCommentaryFeed WHERE id = (:drupal_id)")
    Maybe<EventCommentaryFeed> getEventCommentaryById(String drupal_id);

    @Query("DELETE  FROM EventCommentaryFeed WHERE id = (:drupal_id)")
    void deleteEventCommentaryById(String drupal_id);

}
