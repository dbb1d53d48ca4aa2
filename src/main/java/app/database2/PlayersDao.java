/*
 * Declares Room access to the PlayersFeed table: an insert that replaces any conflicting row, a
 * lookup by id returned as a deferred Maybe, and a delete by id.
 */
package app.database2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;
import io.reactivex.Maybe;


@Dao
public interface PlayersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(PlayersFeed players);

    @Query("SELECT * FROM PlayersFeed  WHERE id = (:id)")
    public Maybe<PlayersFeed> getById(String id);

    @Query("DELETE  FROM PlayersFeed  WHERE id = (:id)")
    public void deleteById(String id);
}
