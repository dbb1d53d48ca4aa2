/*
 * Supplies the SQL for a shared, reusable statement that deletes MatchListFeed rows whose
 * matchList_date equals its single bound parameter.
 */
package app.database2;

import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class MatchListFeedDeleteStatement extends SharedSQLiteStatement {
  MatchListFeedDeleteStatement(ClubDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE  FROM MatchListFeed  WHERE matchList_date = (?)";
    return _query;
  }
}
