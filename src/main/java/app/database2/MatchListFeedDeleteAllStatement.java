/*
 * Supplies the SQL for a shared, reusable statement that removes every MatchListFeed row; there
 * are no parameters to bind.
 */
package app.database2;

import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class MatchListFeedDeleteAllStatement extends SharedSQLiteStatement {
  MatchListFeedDeleteAllStatement(ClubDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE  FROM MatchListFeed ";
    return _query;
  }
}
