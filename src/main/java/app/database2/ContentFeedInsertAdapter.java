/*
 * Writes ContentFeed objects into the ContentFeed table with an insert-or-replace statement,
 * binding each of the eleven fields to its numbered placeholder. The owning ContentFeedDaoImpl
 * supplies the converter that serialises the feed-items list to JSON text. Every other field is
 * bound directly, and any null value is written as SQL NULL rather than a default.
 */
package app.database2;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class ContentFeedInsertAdapter extends EntityInsertionAdapter<ContentFeed> {
    public final ContentFeedDaoImpl contentFeedDao;

    public ContentFeedInsertAdapter(@NonNull ContentFeedDaoImpl dao, ClubDatabase __db) {
      super(__db);
      this.contentFeedDao = dao;
    }

    @NonNull
    public String createQuery() {
      // OR REPLACE means a row that conflicts on a unique constraint is deleted and replaced by
      // the new one, instead of the insert failing.
      return "INSERT OR REPLACE INTO `ContentFeed` (`id`,`changed`,`created`,`fieldCcFeedItems`,`fieldCcMachineName`,`langcode`,`name`,`status`,`type`,`userId`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Placeholder numbers follow the column order in createQuery; changing one without the other
     * stores values in the wrong columns.
     */
    public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull ContentFeed value) {
      if (value.getId() == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindLong(1, value.getId());
      }

      if (value.getChanged() == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindLong(2, value.getChanged());
      }

      if (value.getCreated() == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindLong(3, value.getCreated());
      }

      final String _tmp;
      // The feed-items list is stored as JSON text from toJson19; a null string from the converter
      // binds NULL.
      _tmp = this.contentFeedDao.converters.toJson19(value.getFieldCcFeedItems());
      if (_tmp == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, _tmp);
      }

      if (value.getFieldCcMachineName() == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindString(5, value.getFieldCcMachineName());
      }

      if (value.getLangcode() == null) {
        stmt.bindNull(6);
      } else {
        stmt.bindString(6, value.getLangcode());
      }

      if (value.getName() == null) {
        stmt.bindNull(7);
      } else {
        stmt.bindString(7, value.getName());
      }

      // status is stored as an integer flag: true binds 1, false binds 0 and null binds NULL.
      final Integer _tmp_1;
      if (value.getStatus() == null) {
        _tmp_1 = null;
      } else {
        _tmp_1 = value.getStatus() ? 1 : 0;
      }
      if (_tmp_1 == null) {
        stmt.bindNull(8);
      } else {
        stmt.bindLong(8, _tmp_1);
      }

      if (value.getType() == null) {
        stmt.bindNull(9);
      } else {
        stmt.bindString(9, value.getType());
      }

      if (value.getUserId() == null) {
        stmt.bindNull(10);
      } else {
        stmt.bindString(10, value.getUserId());
      }

      if (value.getUuid() == null) {
        stmt.bindNull(11);
      } else {
        stmt.bindString(11, value.getUuid());
      }
    }
  }
