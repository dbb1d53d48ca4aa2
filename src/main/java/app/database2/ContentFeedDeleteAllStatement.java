/*
 * Holds a reusable Room statement that empties the ContentFeed table; it has no placeholders, so
 * nothing needs binding before it runs.
 */
package app.database2;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class ContentFeedDeleteAllStatement extends SharedSQLiteStatement {
    public ContentFeedDeleteAllStatement(ClubDatabase __db) {
      super(__db);
    }

    @Override
    @NonNull
    public String createQuery() {
      final String _query = "DELETE  FROM ContentFeed ";
      return _query;
    }
  }
