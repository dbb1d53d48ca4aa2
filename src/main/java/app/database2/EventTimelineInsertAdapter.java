/*
 * Binds an EventTimelineFeed's id, publish date and content reference to Room's insert statement,
 * storing the nested reference as one JSON text column produced by
 * FieldCcContentReferenceConverter.
 */
package app.database2;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import fensatro.database.converters.FieldCcContentReferenceConverter;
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
    // The placeholder order (id, fieldCcPublishDate, fieldCcContentReference) must match bind
    // positions 1, 2 and 3.
    return "INSERT OR REPLACE INTO `EventTimelineFeed` (`id`,`fieldCcPublishDate`,`fieldCcContentReference`) VALUES (?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EventTimelineFeed value) {
    // Null values go through bindNull because bindString and bindLong take non-null arguments; the
    // same pattern repeats for each column.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getFieldCcPublishDate() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getFieldCcPublishDate());
    }
    // When the converter returns null, the column is stored as NULL.
    final String _tmpReference = FieldCcContentReferenceConverter.toJson(value.getFieldCcContentReference());
    if (_tmpReference == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, _tmpReference);
    }
  }
}
