/*
 * Reusable Room statement that deletes the NewsFeed row whose id is bound to its single
 * placeholder; createQuery supplies the SQL Room compiles.
 */
package app.database2;

import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class DeleteNewsFeedStatement extends SharedSQLiteStatement {
    public DeleteNewsFeedStatement(ClubDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM NewsFeed WHERE id = (?)";
    }
}
