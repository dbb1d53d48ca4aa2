/*
 * Binds a LiveStreamsFeed, including the fields of its nested Metadata object, to an
 * insert-or-replace statement over the LiveStreamsFeed table. The dao reference gives access to
 * the converter that turns the entitlements list into JSON text. Nullable booleans become 1, 0 or
 * NULL, and a missing Metadata object sets all nine metadata columns to NULL.
 */
package app.database2;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.Metadata;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class LiveStreamsFeedInsertAdapter extends EntityInsertionAdapter<LiveStreamsFeed> {
    public final LiveStreamsDaoImpl dao;

        public LiveStreamsFeedInsertAdapter(LiveStreamsDaoImpl dao, ClubDatabase __db) {
      super(__db);
      this.dao = dao;
    }

    @Override
    @NonNull
    public String createQuery() {
      // Placeholders 3 to 11 are the Metadata fields flattened into metadata_-prefixed columns;
      // bind must fill them in exactly this order.
      return "INSERT OR REPLACE INTO `LiveStreamsFeed` (`isLive`,`mediaId`,`metadata_entryId`,`metadata_broadcastName`,`metadata_broadcastMeta`,`metadata_broadcastType`,`metadata_entitlements`,`metadata_name`,`metadata_description`,`metadata_thumbnailUrl`,`metadata_requiresDrm`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull LiveStreamsFeed value) {
      // isLive: true binds 1, false binds 0 and null binds NULL.
      final Integer _tmp;
      if (value.getIsLive() == null) {
        _tmp = null;
      } else {
        _tmp = value.getIsLive() ? 1 : 0;
      }
      if (_tmp == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindLong(1, _tmp);
      }
      // mediaId is bound without a null check, unlike every other column.
      stmt.bindLong(2, value.getMediaId());
      final Metadata _tmpMetadata = value.getMetadata();
      // Metadata fields are read only when the object exists; otherwise the else branch writes
      // NULL to every metadata placeholder.
      if (_tmpMetadata != null) {
        if (_tmpMetadata.getEntryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpMetadata.getEntryId());
        }
        if (_tmpMetadata.getBroadcastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpMetadata.getBroadcastName());
        }
        final Integer _tmp_1;
        if (_tmpMetadata.getBroadcastMeta() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmpMetadata.getBroadcastMeta() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (_tmpMetadata.getBroadcastType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpMetadata.getBroadcastType());
        }
        final String _tmp_2;
        // Entitlements are stored as JSON text produced by toJson24; a null result from the
        // converter binds NULL.
        _tmp_2 = this.dao.converters.toJson24(_tmpMetadata.getEntitlements());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        if (_tmpMetadata.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpMetadata.getName());
        }
        if (_tmpMetadata.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpMetadata.getDescription());
        }
        if (_tmpMetadata.getThumbnailUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpMetadata.getThumbnailUrl());
        }
        final Integer _tmp_3;
        // requiresDrm uses the same 1, 0 or NULL encoding as isLive and broadcastMeta.
        if (_tmpMetadata.getRequiresDrm() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmpMetadata.getRequiresDrm() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
      } else {
        // Every metadata placeholder is bound explicitly, so a feed without Metadata still
        // supplies all eleven values to the statement.
        stmt.bindNull(3);
        stmt.bindNull(4);
        stmt.bindNull(5);
        stmt.bindNull(6);
        stmt.bindNull(7);
        stmt.bindNull(8);
        stmt.bindNull(9);
        stmt.bindNull(10);
        stmt.bindNull(11);
      }
    }
  }
