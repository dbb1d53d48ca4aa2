/*
 * Room DAO for FixtureListFeed: inserts one feed, replacing any conflicting row, reads the table
 * as a Maybe of a single feed, and empties the table.
 */
package app.database2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;
import io.reactivex.Maybe;


@Dao
public interface FixtureListDao {

    @Insert(onConflict = 1)
    void insertFixtureList(FixtureListFeed fixtureList);

    @Query("SELECT * FROM FixtureListFeed ")
    Maybe<FixtureListFeed> getAllFixtureLists();

    @Query("DELETE  FROM FixtureListFeed ")
    void deleteAllFixtureLists();
}
