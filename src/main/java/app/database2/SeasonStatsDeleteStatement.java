/*
 * Holds a reusable Room statement that deletes the SeasonStatsFeed row with a given id; the caller
 * must bind that id to placeholder 1 before executing.
 */
package app.database2;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class SeasonStatsDeleteStatement extends SharedSQLiteStatement {
    public SeasonStatsDeleteStatement(ClubDatabase __db) {
      super(__db);
    }

    @Override
    @NonNull
    public String createQuery() {
      final String _query = "DELETE  FROM SeasonStatsFeed WHERE id = (?)";
      return _query;
    }
  }
