/*
 * Binds a Match to Room's insert statement, writing id and contestant id as text and encoding
 * matchInfo and liveData as JSON through their converters, so an insert that conflicts with an
 * existing row replaces that row.
 */
package app.database2;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import fensatro.database.converters.LiveDataConverter;
import fensatro.database.converters.MatchInfoConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Writes a Match with INSERT OR REPLACE.
 */
public final class MatchInsertionAdapter extends EntityInsertionAdapter<Match> {
  public final MatchDaoImpl dao;

  public MatchInsertionAdapter(MatchDaoImpl dao, ClubDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    // The columns appear in the order that bind positions 1 to 4 assume.
    return "INSERT OR REPLACE INTO `Match` (`id`,`fensatroContestantId`,`matchInfo`,`liveData`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Match value) {
    // Each null value is bound as SQL NULL, since bindString needs a non-null string.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getFensatroContestantId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getFensatroContestantId());
    }
    // When a converter returns null, the column is stored as NULL instead of JSON text.
    final String _tmp3 = MatchInfoConverter.toJson(value.getMatchInfo());
    if (_tmp3 == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, _tmp3);
    }
    final String _tmp4 = LiveDataConverter.toJson(value.getLiveData());
    if (_tmp4 == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, _tmp4);
    }
  }
}
