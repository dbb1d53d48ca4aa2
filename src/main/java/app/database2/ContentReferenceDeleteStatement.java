/*
 * Shared SQLite statement that deletes every FieldCcContentReference row; callers acquire, execute
 * and release it so Room can reuse the compiled statement.
 */
package app.database2;

import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class ContentReferenceDeleteStatement extends SharedSQLiteStatement {
    public ContentReferenceDeleteStatement(ClubDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        String _query = "DELETE  FROM FieldCcContentReference ";
        return _query;
    }
}
