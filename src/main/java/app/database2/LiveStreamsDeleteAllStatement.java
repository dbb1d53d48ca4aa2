/*
 * Holds a reusable Room statement that removes every row from the LiveStreamsFeed table; it takes
 * no arguments, so it can execute right after acquire.
 */
package app.database2;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class LiveStreamsDeleteAllStatement extends SharedSQLiteStatement {
    public LiveStreamsDeleteAllStatement(ClubDatabase __db) {
      super(__db);
    }

    @Override
    @NonNull
    public String createQuery() {
      final String _query = "DELETE FROM LiveStreamsFeed ";
      return _query;
    }
  }
