/*
 * Shared Room statement that deletes the ticket feed rows whose user_id equals the one
 * placeholder. It is compiled once and reused.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase;

public final class TicketsFeedDeleteStatement
    extends SharedSQLiteStatement {

  
  public TicketsFeedDeleteStatement(FensatroDatabaseBase database) {
    super(database);
  }

  
  public String createQuery() {
    return  "DELETE  FROM FensatroTicketsFeed  WHERE "+
          "user_id = (?)";
  }
}
