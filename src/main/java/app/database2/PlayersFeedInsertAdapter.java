/*
 * Writes a PlayersFeed into the PlayersFeed table with insert-or-replace, binding its id as text
 * and its person as JSON produced by the DAO's converter.
 */
package app.database2;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class PlayersFeedInsertAdapter extends EntityInsertionAdapter<PlayersFeed> {
    public final PlayersDaoImpl dao;

    public PlayersFeedInsertAdapter(PlayersDaoImpl dao, ClubDatabase __db) {
      super(__db);
      this.dao = dao;
    }

    @Override
    @NonNull
    public String createQuery() {
      return "INSERT OR REPLACE INTO `PlayersFeed` (`id`,`person`) VALUES (?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull PlayersFeed value) {
      if (value.getId() == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindString(1, value.getId());
      }
      final String _tmp;
      // person goes through toJson5 first; only the converter's output is null-checked, so a null
      // result binds NULL to the second placeholder.
      _tmp = this.dao.converters.toJson5(value.getPerson());
      if (_tmp == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, _tmp);
      }
    }
  }
