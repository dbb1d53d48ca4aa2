/*
 * Binds a LineupPredictionData into a nine-column INSERT OR REPLACE for Room's insertion adapter.
 * Scalar string fields are bound as they are. The nested prediction and outcome are each flattened
 * into a lineup column and a formation column, with the lineup turned into text by the converter
 * on the DAO passed to the constructor.
 */
package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Outcome;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class LineupPredictionInsertAdapter extends EntityInsertionAdapter {
    public final LineupPredictionDaoImpl database;

    public LineupPredictionInsertAdapter(LineupPredictionDaoImpl database, ClubDatabase clubDatabase) {
        super(clubDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        // The placeholder order here fixes the bind indexes used below: 1 to 5 are the scalar
        // columns, 6 and 7 the prediction, and 8 and 9 the outcome.
        return "INSERT OR REPLACE INTO `LineupPredictionData` (`match_id_user_id`,`user_id`,`id`,`cid`,`uid`,`prediction_lineup`,`prediction_formation`,`outcome_lineup`,`outcome_formation`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        LineupPredictionData entity = (LineupPredictionData)value;
        // Each nullable string is checked before binding because bindString does not accept null,
        // so a null field is stored as SQL NULL.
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
            // The lineup goes through toJson36, and it is that result, not the raw list, which
            // decides between binding NULL and binding text.
            final String _tmp_1 = database.converter.toJson36(_tmp.getLineup());
            if (_tmp_1 == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, _tmp_1);
            }
            if (_tmp.getFormation() == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, _tmp.getFormation());
            }
        } else {
            // A missing prediction must still fill both of its placeholders, so the row stores
            // NULL for lineup and formation.
            stmt.bindNull(6);
            stmt.bindNull(7);
        }
        final Outcome _tmp_2 = entity.getOutcome();
        if (_tmp_2 != null) {
            final String _tmp_3 = database.converter.toJson36(_tmp_2.getLineup());
            if (_tmp_3 == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, _tmp_3);
            }
            if (_tmp_2.getFormation() == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindString(9, _tmp_2.getFormation());
            }
        } else {
            stmt.bindNull(8);
            stmt.bindNull(9);
        }
    }
}
