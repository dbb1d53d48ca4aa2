/*
 * Gives Room a reusable SQL statement that deletes every row of the EventTimelineFeed table in the
 * given ClubDatabase.
 */
package app.database2;

import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class EventTimelineFeedDeleteStatement extends SharedSQLiteStatement {
    public EventTimelineFeedDeleteStatement(ClubDatabase clubDatabase) {
        super(clubDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE  FROM EventTimelineFeed ";
    }
}
