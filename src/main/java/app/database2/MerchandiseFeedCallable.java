/*
 * Reads the first row of a prepared MerchandiseFeed query into a MerchandiseFeed, or gives null
 * when there is none. Text columns are copied as strings, three JSON columns are decoded by the
 * list converters, integer columns become boxed Integers, and the status integer becomes a
 * Boolean. It serves as the body of a Maybe. The query it was given is released only when this
 * object is finalized.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

import fensatro.database.converters.FeedItemListConverter;
import fensatro.database.converters.MerchandiseListConverter;
import fensatro.database.converters.PromotionListConverter;

public final class MerchandiseFeedCallable implements Callable<MerchandiseFeed> {
  public final RoomSQLiteQuery query;

  public final MerchandiseDaoImpl dao;

  public MerchandiseFeedCallable(MerchandiseDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * The query stays acquired for the life of the callable, so a resubscribed Maybe can run it
   * again.
   */
  @Override
  public void finalize() {
    query.release();
  }

  @Override
  public MerchandiseFeed call() throws Exception {
    final MerchandiseFeed _result;
    // Passing false skips copying the cursor into memory; no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // All thirteen indexes are resolved before reading, so a renamed or missing column throws
      // here instead of yielding wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion");
      final int _cursorIndexOfMerchandise = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandise");
      final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfFieldCcFeedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcFeedItems");
      final int _cursorIndexOfFieldCcMachineName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcMachineName");
      final int _cursorIndexOfLangcode = CursorUtil.getColumnIndexOrThrow(_cursor, "langcode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      // Only the first row is mapped; an empty table leaves _result null, which the Maybe reports
      // as empty.
      if(_cursor.moveToFirst()) {
        final MerchandiseFeed _tmp;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // The entity is created after the id is read and then filled field by field through
        // setters.
        _tmp = new MerchandiseFeed();
        _tmp.setId(_tmpId);
        final String _tmpPromotion;
        if (_cursor.isNull(_cursorIndexOfPromotion)) {
          _tmpPromotion = null;
        } else {
          _tmpPromotion = _cursor.getString(_cursorIndexOfPromotion);
        }
        // The promotion, merchandise and feed-item columns hold JSON text; a NULL column reaches
        // fromJson as null.
        _tmp.setPromotion(PromotionListConverter.fromJson(_tmpPromotion));
        final String _tmpMerchandise;
        if (_cursor.isNull(_cursorIndexOfMerchandise)) {
          _tmpMerchandise = null;
        } else {
          _tmpMerchandise = _cursor.getString(_cursorIndexOfMerchandise);
        }
        _tmp.setMerchandise(MerchandiseListConverter.fromJson(_tmpMerchandise));
        final Integer _tmpChanged;
        if (_cursor.isNull(_cursorIndexOfChanged)) {
          _tmpChanged = null;
        } else {
          // Integer columns are checked with isNull first because getInt would return 0 for NULL,
          // losing the difference between absent and zero.
          _tmpChanged = _cursor.getInt(_cursorIndexOfChanged);
        }
        _tmp.setChanged(_tmpChanged);
        final Integer _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          // changed and created use the same null-preserving Integer read.
          _tmpCreated = _cursor.getInt(_cursorIndexOfCreated);
        }
        _tmp.setCreated(_tmpCreated);
        final String _tmpFieldCcFeedItems;
        if (_cursor.isNull(_cursorIndexOfFieldCcFeedItems)) {
          _tmpFieldCcFeedItems = null;
        } else {
          _tmpFieldCcFeedItems = _cursor.getString(_cursorIndexOfFieldCcFeedItems);
        }
        _tmp.setFieldCcFeedItems(FeedItemListConverter.fromJson(_tmpFieldCcFeedItems));
        final String _tmpFieldCcMachineName;
        if (_cursor.isNull(_cursorIndexOfFieldCcMachineName)) {
          _tmpFieldCcMachineName = null;
        } else {
          _tmpFieldCcMachineName = _cursor.getString(_cursorIndexOfFieldCcMachineName);
        }
        // Machine name, langcode, name, type, user id and uuid are plain strings copied without
        // conversion.
        _tmp.setFieldCcMachineName(_tmpFieldCcMachineName);
        final String _tmpLangcode;
        if (_cursor.isNull(_cursorIndexOfLangcode)) {
          _tmpLangcode = null;
        } else {
          _tmpLangcode = _cursor.getString(_cursorIndexOfLangcode);
        }
        _tmp.setLangcode(_tmpLangcode);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _tmp.setName(_tmpName);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Boolean _tmpStatus_1;
        // SQLite has no boolean type, so status is stored as an integer: NULL gives null, 0 gives
        // false, and any other value, such as 1 or 7, gives true.
        _tmpStatus_1 = _tmpStatus == null ? null : _tmpStatus != 0;
        _tmp.setStatus(_tmpStatus_1);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _tmp.setType(_tmpType);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _tmp.setUserId(_tmpUserId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _tmp.setUuid(_tmpUuid);
        _result = _tmp;
      } else {
        _result = null;
      }
    } finally {
      // The cursor is closed before the result is returned, even when a read throws.
      _cursor.close();
    }
    return _result;
  }
}
