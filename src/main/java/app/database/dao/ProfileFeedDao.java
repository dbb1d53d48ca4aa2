/*
 * Room DAO for the profile feed table: reads a stored profile as a Maybe and inserts one,
 * replacing any row it conflicts with.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed;
import io.reactivex.Maybe;


@Dao
public interface ProfileFeedDao {

    @Query("SELECT * FROM FensaTroProfileFeed")
    Maybe<ClubCastProfileFeed> selectAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ClubCastProfileFeed profileFeed);


}
