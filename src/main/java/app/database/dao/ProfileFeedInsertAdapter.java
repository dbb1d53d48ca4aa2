/*
 * Writes a profile into its table with INSERT OR REPLACE. bind fills the four placeholders in
 * column order from the profile's getters, and the roles go through the owning dao's
 * roleConverter.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase;
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed;

public final class ProfileFeedInsertAdapter
    extends EntityInsertionAdapter<ClubCastProfileFeed> {

  
  public final ProfileFeedDaoImpl owner;

  public ProfileFeedInsertAdapter(ProfileFeedDaoImpl owner, FensatroDatabaseBase database) {
    super(database);
    this.owner = owner;
  }

  
  public String createQuery() {
    return "INSERT OR REPLACE INTO `FensaTroProfileFeed` (`uid`,`name`,`email`,`roles`) VALUES (?,?,?,?)";
  }

  
  /**
   * Positions 1 to 4 must stay in step with the column list in createQuery. For example, a profile
   * with no email binds NULL at 3.
   */
  public void bind(SupportSQLiteStatement stmt, ClubCastProfileFeed value) {
    if (value.getUid() == null) {
      stmt.bindNull(1);
    } else {
      // The Integer uid is unboxed and widened to long, so a uid of 7 binds as 7L.
      stmt.bindLong(1, value.getUid());
    }

    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }

    if (value.getEmail() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getEmail());
    }

    // The roles are stored as the converter's JSON text. A null from toJson becomes SQL NULL.
    String tmp_roles = owner.roleConverter.toJson(value.getRoles());
    if (tmp_roles == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, tmp_roles);
    }
  }
}
