/*
 * Turns one StatsFeed into a three-column row: the id as text, and the match info and live data as
 * JSON text from their converters, with a null value binding SQL NULL. Room's
 * EntityInsertionAdapter takes createQuery as the statement text and calls bind to fill it for
 * each entity written.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import fensatro.database.converters.LiveDataConverter;
import fensatro.database.converters.MatchInfoConverter;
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
    return "INSERT OR REPLACE INTO `StatsFeed` (`id`,`matchInfo`,`liveData`) VALUES (?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull StatsFeed value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    // Whatever string MatchInfoConverter returns is stored as is; a null return binds NULL in
    // column 2, and column 3 follows the same rule with LiveDataConverter.
    final String _tmp2 = MatchInfoConverter.toJson(value.getMatchInfo());
    if (_tmp2 == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp2);
    }
    final String _tmp3 = LiveDataConverter.toJson(value.getLiveData());
    if (_tmp3 == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, _tmp3);
    }
  }
}
