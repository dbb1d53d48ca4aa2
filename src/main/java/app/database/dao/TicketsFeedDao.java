/*
 * Room DAO for ticket feeds: looks up one feed by user_id as a Maybe, and inserts one, replacing
 * any row it conflicts with.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.FensatroTicketsFeed;
import io.reactivex.Maybe;


@Dao
public interface TicketsFeedDao {

    /**
     * A null user_id compares to NULL and matches nothing, so the Maybe completes empty.
     */
    @Query("SELECT * FROM FensatroTicketsFeed WHERE "+
            "user_id = (:user_id)")
    Maybe<FensatroTicketsFeed> selectByUserId(String  user_id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FensatroTicketsFeed fensatroTicketsFeed);


}
