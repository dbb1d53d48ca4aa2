/*
 * Declares a Room DAO interface that defines no operations at all.
 */
package app.database.dao;

import androidx.room.Dao;

@Dao
public interface EmptyDaoA {
}
