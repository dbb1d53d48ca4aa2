/*
 * Room DAO over FieldCcContentReference: bulk insert, whole-table read as an RxJava Maybe, and a
 * delete that empties the table.
 */
package app.database2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;
import io.reactivex.Maybe;


@Dao
public interface ContentReferenceDao {
    /**
     * Conflict strategy 1 is Room's REPLACE, so a clashing row is overwritten.
     */
    @Insert(onConflict = 1)
    void insertContentReferences(List<FieldCcContentReference> contentReferences);

    @Query("SELECT * FROM FieldCcContentReference ")
    Maybe<List<FieldCcContentReference>> getAllContentReferences();

    @Query("DELETE  FROM FieldCcContentReference ")
    void deleteAllContentReferences();
}
