package app.database2;

import androidx.room.SharedSQLiteStatement;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class LineupPredictionDeleteStatement extends SharedSQLiteStatement {
    public LineupPredictionDeleteStatement(ClubDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Same filter as the score prediction delete: index 1 binds id and index 2 binds uid.
        return "DELETE  FROM LineupPredictionData WHERE id = (?) AND uid =(?)";
    }
}
