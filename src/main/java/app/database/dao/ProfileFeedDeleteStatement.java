/*
 * Shared Room statement that deletes every row of the profile feed table, compiled once and reused
 * through acquire and release.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase;

public final class ProfileFeedDeleteStatement
    extends SharedSQLiteStatement {

  
  public ProfileFeedDeleteStatement(FensatroDatabaseBase database) {
    super(database);
  }

  
  public String createQuery() {
    return  "DELETE  FROM FensaTroProfileFeed ";
  }
}
