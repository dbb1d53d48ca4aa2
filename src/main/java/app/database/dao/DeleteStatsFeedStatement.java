/*
 * Supplies Room with a shared delete statement that removes the StatsFeed rows whose id equals the
 * single argument bound at index 1.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class DeleteStatsFeedStatement extends SharedSQLiteStatement {
    public DeleteStatsFeedStatement(ClubDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        final String query = "DELETE  FROM StatsFeed WHERE id = (?)";
        return query;
    }
}
