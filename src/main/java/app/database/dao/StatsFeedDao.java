/*
 * Declares Room operations for StatsFeed rows: an insert that replaces any conflicting row, a lazy
 * Maybe lookup by id, and deletion by id.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;
import io.reactivex.Maybe;


@Dao
public interface StatsFeedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StatsFeed feeds);

    @Query("SELECT * FROM StatsFeed WHERE id = (:id)")
    Maybe<StatsFeed> getById(String id);

    @Query("DELETE  FROM StatsFeed WHERE id = (:id)")
    void deleteById(String id);
}
