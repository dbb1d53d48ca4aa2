/*
 * Shared compiled DELETE that removes one players feed row, with the id bound as its only
 * argument.
 */
package app.database2;

import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class PlayersFeedDeleteStatement extends SharedSQLiteStatement {
    public PlayersFeedDeleteStatement(ClubDatabase  database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE  FROM PlayersFeed  WHERE id = (?)";
        return _query;
    }
}
