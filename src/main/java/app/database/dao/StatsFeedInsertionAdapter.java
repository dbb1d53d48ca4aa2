package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;
import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Writes a StatsFeed with INSERT OR REPLACE; indexes follow the column order in createQuery.
 */
public final class StatsFeedInsertionAdapter extends EntityInsertionAdapter<StatsFeed> {
  public final StatsFeedDaoImpl dao;

  public StatsFeedInsertionAdapter(StatsFeedDaoImpl dao, ClubDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    return "INSERT OR REPLACE INTO `StatsFeed` (`id`) VALUES (?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull StatsFeed value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
  }
}
