/*
 * Declares Room operations on the EventTimelineFeed table: a bulk insert that replaces rows with a
 * clashing key, a load of every row as a Maybe, and removal of all rows.
 */
package app.database2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;
import io.reactivex.Maybe;

@Dao
public interface EventTimelineFeedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<EventTimelineFeed> list);

    @Query("SELECT * FROM EventTimelineFeed ")
    Maybe<List<EventTimelineFeed>> loadAll();

    @Query("DELETE  FROM EventTimelineFeed ")
    void deleteAll();
}
