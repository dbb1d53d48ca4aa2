/*
 * Supplies Room's shared statement that removes every row of NewsCategoryFeed; it has no WHERE
 * clause and no bind arguments.
 */
package app.database2;

import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class NewsCategoryFeedDeleteStatement extends SharedSQLiteStatement {
    public NewsCategoryFeedDeleteStatement(ClubDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE  FROM NewsCategoryFeed";
    }
}
