/*
 * Declares a Room DAO interface that has no queries or methods.
 */
package app.database2;

import androidx.room.Dao;

@Dao
public interface ReservedDao {
}
