/*
 * Shared Room statement that deletes league feed rows whose id equals the single placeholder,
 * which is bound before it runs.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase;

public final class LeagueFeedDeleteStatement
    extends SharedSQLiteStatement {

  
  public LeagueFeedDeleteStatement(FensatroDatabaseBase database) {
    super(database);
  }

  
  public String createQuery() {
    return  "DELETE  FROM LeagueFeed WHERE "+
          "id = (?)";
  }
}
