package app.database2;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;
import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Writes an EventTimelineFeed with INSERT OR REPLACE.
 */
public final class EventTimelineInsertAdapter extends EntityInsertionAdapter<EventTimelineFeed> {
  public final EventTimelineDaoImpl dao;

  public EventTimelineInsertAdapter(EventTimelineDaoImpl dao, ClubDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    return "INSERT OR REPLACE INTO `EventTimelineFeed` (`id`) VALUES (?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EventTimelineFeed value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
  }
}
