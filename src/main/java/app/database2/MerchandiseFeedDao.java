/*
 * Room access methods for the MerchandiseFeed table: clear it, read it as an RxJava Maybe, and
 * insert one feed.
 */
package app.database2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;
import io.reactivex.Maybe;


@Dao
public interface MerchandiseFeedDao {
    @Query("DELETE  FROM MerchandiseFeed ")
    void deleteAll();

    @Query("SELECT * FROM MerchandiseFeed ")
    Maybe<MerchandiseFeed> getAll();

    /**
     * Conflict strategy 1 replaces any existing row with the same key.
     */
    @Insert(onConflict = 1)
    void insert(MerchandiseFeed merchandiseFeed);
}
