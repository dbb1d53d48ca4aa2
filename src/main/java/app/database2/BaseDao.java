/*
 * Room DAO marker interface with no queries or operations of its own.
 */
package app.database2;

import androidx.room.Dao;

@Dao
public interface BaseDao {}
