/*
 * Room DAO for the ContentFeed table that replaces rows on key conflict during insert, reads
 * through getAll as a Maybe, and clears every row with deleteAll.
 */
package app.database2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed;
import io.reactivex.Maybe;

@Dao
public interface ContentFeedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ContentFeed contentFeedList);

    @Query("SELECT * FROM ContentFeed")
    Maybe<ContentFeed> getAll();

    @Query("DELETE  FROM ContentFeed ")
    void deleteAll();
}
