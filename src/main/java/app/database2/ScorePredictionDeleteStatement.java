/*
 * Supplies Room's shared statement that deletes score prediction rows matching both bound
 * arguments: index 1 is compared against id and index 2 against uid.
 */
package app.database2;

import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class ScorePredictionDeleteStatement extends SharedSQLiteStatement {
    public ScorePredictionDeleteStatement(ClubDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE  FROM ScorePredictionData WHERE id = (?) AND uid =(?)";
    }
}
