/*
 * Binds a ScorePredictionData into an eleven-column INSERT OR REPLACE for Room's insertion
 * adapter. The five scalar strings are bound directly. The nested prediction and outcome are each
 * flattened into home, away and winner columns. No converter is needed, so the adapter is built
 * from the database alone.
 */
package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Outcome;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Prediction;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class ScorePredictionInsertAdapter extends EntityInsertionAdapter {
    public ScorePredictionInsertAdapter(ClubDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Bind indexes follow this column list: 1 to 5 are the scalar fields, 6 to 8 the
        // prediction, and 9 to 11 the outcome.
        return "INSERT OR REPLACE INTO `ScorePredictionData` (`match_id_user_id`,`user_id`,`id`,`cid`,`uid`,`prediction_home`,`prediction_away`,`prediction_winner`,`outcome_home`,`outcome_away`,`outcome_winner`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        ScorePredictionData entity = (ScorePredictionData)value;
        // Strings are null-checked before binding because bindString rejects null, so a null field
        // is stored as NULL.
        if (entity.getMatch_id_user_id() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity.getMatch_id_user_id());
        }
        if (entity.getUser_id() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.getUser_id());
        }
        if (entity.getId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.getId());
        }
        if (entity.getCid() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.getCid());
        }
        if (entity.getUid() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entity.getUid());
        }
        final Prediction _tmp = entity.getPrediction();
        if (_tmp != null) {
            // bindLong unboxes home and away, so a null score must be bound as NULL first. For
            // example, a prediction with home 2 and away null stores 2 and NULL.
            if (_tmp.getHome() == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindLong(6, _tmp.getHome());
            }
            if (_tmp.getAway() == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindLong(7, _tmp.getAway());
            }
            if (_tmp.getWinner() == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, _tmp.getWinner());
            }
        } else {
            // When there is no prediction, all three of its placeholders are still bound, to NULL.
            // The query callable reads that all-NULL triple back as a null prediction.
            stmt.bindNull(6);
            stmt.bindNull(7);
            stmt.bindNull(8);
        }
        final Outcome _tmp_1 = entity.getOutcome();
        if (_tmp_1 != null) {
            if (_tmp_1.getHome() == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindLong(9, _tmp_1.getHome());
            }
            if (_tmp_1.getAway() == null) {
                stmt.bindNull(10);
            } else {
                stmt.bindLong(10, _tmp_1.getAway());
            }
            if (_tmp_1.getWinner() == null) {
                stmt.bindNull(11);
            } else {
                stmt.bindString(11, _tmp_1.getWinner());
            }
        } else {
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
        }
    }
}
