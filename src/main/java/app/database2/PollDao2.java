/*
 * Declares a Room DAO interface that has no methods.
 */
package app.database2;

import androidx.room.Dao;

@Dao
public interface PollDao2 {
}
