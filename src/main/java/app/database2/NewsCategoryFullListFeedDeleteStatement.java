/*
 * Supplies Room's shared statement that deletes the NewsCategoryFullListFeed rows whose id equals
 * the single argument bound at index 1.
 */
package app.database2;

import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class NewsCategoryFullListFeedDeleteStatement extends SharedSQLiteStatement {
    public NewsCategoryFullListFeedDeleteStatement(ClubDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE  FROM NewsCategoryFullListFeed WHERE id = (?)";
    }
}
