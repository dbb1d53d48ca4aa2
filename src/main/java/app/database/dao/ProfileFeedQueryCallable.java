/*
 * Reads at most one profile from a bound query when its Maybe is subscribed. It opens a cursor on
 * the owning dao's database and finds the four column indexes. It copies the first row field by
 * field into a new entity, turning the roles text back into a list with the dao's roleConverter.
 * The cursor is always closed, and the pooled query is released only at finalization.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed;

public final class ProfileFeedQueryCallable
    implements Callable<ClubCastProfileFeed> {
  
  public final ProfileFeedDaoImpl owner;

  public final RoomSQLiteQuery query;

  public ProfileFeedQueryCallable(ProfileFeedDaoImpl owner, RoomSQLiteQuery query) {
    this.owner = owner;
    this.query = query;
  }

  @Override
  public ClubCastProfileFeed call() throws Exception {
    ClubCastProfileFeed _result = null;
    RoomDatabase _db = owner.database;
    // The read takes no cancellation signal and does not copy the cursor first.
    Cursor _cursor = DBUtil.query(_db, query, false, null);
    try {
      // Indexes are looked up once before reading. A missing column throws
      // IllegalArgumentException rather than returning a bad index.
      int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      // Only the first row is read and the rest are ignored. With an empty result _result stays
      // null, and Maybe.fromCallable turns that into an empty completion.
      if(_cursor.moveToFirst()) {
        final ClubCastProfileFeed _tmpFensaTroProfileFeed = new ClubCastProfileFeed();
        final Integer _tmpUid;
        // Checking isNull keeps a NULL uid as null, because reading it with getInt would give 0.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        _tmpFensaTroProfileFeed.setUid(_tmpUid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _tmpFensaTroProfileFeed.setName(_tmpName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _tmpFensaTroProfileFeed.setEmail(_tmpEmail);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRoles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRoles);
        }
        // The stored text, or null, goes to fromJson, so the entity gets whatever list the
        // converter rebuilds.
        _tmpFensaTroProfileFeed.setRoles(owner.roleConverter.fromJson(_tmp));

        _result = _tmpFensaTroProfileFeed;
      }
    } finally {
      // Closing in finally frees the cursor even when a column lookup or converter throws.
      _cursor.close();
    }
    return _result;
  }

  @Override
  public final void finalize() {
    // The pooled query stays bound while the callable lives, so repeated subscriptions can reuse
    // it. It goes back to the pool when the callable is finalized.
    query.release();
  }
}
