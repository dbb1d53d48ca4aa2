/*
 * Shared SQLite statement that deletes every MerchandiseFeed row; callers acquire it, execute it
 * and release it afterwards.
 */
package app.database2;

import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class MerchandiseDeleteStatement extends SharedSQLiteStatement {
    public MerchandiseDeleteStatement(ClubDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        String _query = "DELETE  FROM MerchandiseFeed ";
        return _query;
    }
}
