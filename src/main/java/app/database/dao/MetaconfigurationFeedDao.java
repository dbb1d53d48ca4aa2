/*
 * Room DAO for the metaconfiguration table: reads one stored row as a Maybe, inserts with replace
 * on conflict, and deletes every row.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed;
import io.reactivex.Maybe;


@Dao
public interface MetaconfigurationFeedDao {

    /**
     * With several rows Room returns one entity, and with no rows the Maybe completes empty.
     */
    @Query("SELECT * FROM MetaConfigurationFeed")
    Maybe<MetaconfigurationFeed> selectAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MetaconfigurationFeed metaconfigurationFeed);

    @Query("DELETE  FROM MetaConfigurationFeed ")
    void deleteAll();
}
