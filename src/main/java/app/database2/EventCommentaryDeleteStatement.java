/*
 * Shared compiled DELETE that removes one event commentary row by id, which is bound as the only
 * argument.
 */
package app.database2;

import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class EventCommentaryDeleteStatement extends SharedSQLiteStatement {
    public EventCommentaryDeleteStatement(ClubDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The single placeholder takes the id at bind index 1.
        final String _query = "DELETE  FROM EventCommentaryFeed WHERE id = (?)";
        return _query;
    }
}
