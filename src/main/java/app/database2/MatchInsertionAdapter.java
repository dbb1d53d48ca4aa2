package app.database2;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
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
    return "INSERT OR REPLACE INTO `Match` (`id`) VALUES (?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Match value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
  }
}
