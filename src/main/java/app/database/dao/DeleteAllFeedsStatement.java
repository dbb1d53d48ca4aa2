/*
 * Supplies Room with a shared, reusable delete statement that removes every row of the
 * MetaConfigurationFeed table and binds no arguments.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllFeedsStatement extends SharedSQLiteStatement {
    protected DeleteAllFeedsStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        final String query = "DELETE  FROM MetaConfigurationFeed ";
        return query;
    }
}
