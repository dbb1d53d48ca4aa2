/*
 * Shared SQLite statement that deletes every FixtureListFeed row, reusable after each acquire and
 * release pair.
 */
package app.database2;

import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class FixtureListDeleteStatement extends SharedSQLiteStatement {
    public FixtureListDeleteStatement(ClubDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        String _query = "DELETE  FROM FixtureListFeed ";
        return _query;
    }
}
