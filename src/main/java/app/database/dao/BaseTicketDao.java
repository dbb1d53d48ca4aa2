/*
 * Declares a Room DAO interface with no queries or operations.
 */
package app.database.dao;

import androidx.room.Dao;

@Dao
public interface BaseTicketDao {

}
