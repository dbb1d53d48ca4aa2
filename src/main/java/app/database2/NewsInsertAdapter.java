package app.database2;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;
import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Writes a NewsFeed with INSERT OR REPLACE.
 */
public final class NewsInsertAdapter extends EntityInsertionAdapter<NewsFeed> {
  public final NewsDaoImpl dao;

  public NewsInsertAdapter(NewsDaoImpl dao, ClubDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    return "INSERT OR REPLACE INTO `NewsFeed` (`id`) VALUES (?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull NewsFeed value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
  }
}
