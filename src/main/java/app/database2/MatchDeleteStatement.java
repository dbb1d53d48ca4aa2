/*
 * Shared compiled DELETE that removes one match row, with the id bound as its single argument.
 */
package app.database2;

import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class MatchDeleteStatement extends SharedSQLiteStatement {
    public MatchDeleteStatement(ClubDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE  FROM Match  WHERE id = (?)";
        return _query;
    }
}
