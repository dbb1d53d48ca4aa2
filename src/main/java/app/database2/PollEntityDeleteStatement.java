/*
 * Supplies the SQL for a shared, reusable statement that deletes PollEntity rows whose pollid
 * equals its one bound parameter.
 */
package app.database2;

import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class PollEntityDeleteStatement extends SharedSQLiteStatement {
  PollEntityDeleteStatement(ClubDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE  FROM PollEntity WHERE pollid = (?)";
    return _query;
  }
}
