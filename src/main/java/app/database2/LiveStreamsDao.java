/*
 * Declares Room access to the LiveStreamsFeed table: a bulk insert that replaces conflicting rows,
 * a deferred Maybe read of all rows, and a delete of every row.
 */
package app.database2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;
import io.reactivex.Maybe;


@Dao
public interface LiveStreamsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<LiveStreamsFeed> users);

    @Query("SELECT * FROM LiveStreamsFeed ")
    public Maybe<List<LiveStreamsFeed>> getAll();

    @Query("DELETE FROM LiveStreamsFeed ")
    public void deleteAll();
}
