/*
 * Supplies Room with a shared delete statement that removes the VideoSearch rows whose id equals
 * the single argument bound at index 1.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteVideoSearchStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        final String query = "DELETE  FROM VideoSearch WHERE id = (?)";
        return query;
    }

    protected DeleteVideoSearchStatement(RoomDatabase db) {
        super(db);
    }
}
