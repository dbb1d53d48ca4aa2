/*
 * Writes a ticket feed with INSERT OR REPLACE. bind puts user_id in the first placeholder and the
 * JSON produced by the dao's match, season and membership converters in the next three. Any null
 * value becomes SQL NULL.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase;
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.FensatroTicketsFeed;

public final class TicketsFeedInsertAdapter
    extends EntityInsertionAdapter<FensatroTicketsFeed> {

  
  public final TicketsFeedDaoImpl owner;

  public TicketsFeedInsertAdapter(TicketsFeedDaoImpl owner, FensatroDatabaseBase database) {
    super(database);
    this.owner = owner;
  }

  
  public String createQuery() {
    return "INSERT OR REPLACE INTO `FensatroTicketsFeed` (`user_id`,`ticketMatch`,`ticketSeason`,`membership`) VALUES (?,?,?,?)";
  }

  
  /**
   * The bind positions 1 to 4 follow the column order in createQuery, so reordering one side needs
   * the same change on the other.
   */
  public void bind(SupportSQLiteStatement stmt, FensatroTicketsFeed value) {
    if (value.getUser_id() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUser_id());
    }

    // Each list is stored as converter text. For example, if only the season converter returns
    // null, only position 3 gets NULL.
    String tmp_ticketMatch = owner.matchConverter.toJson(value.getTicketMatch());
    if (tmp_ticketMatch == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, tmp_ticketMatch);
    }

    String tmp_ticketSeason = owner.seasonConverter.toJson(value.getTicketSeason());
    if (tmp_ticketSeason == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, tmp_ticketSeason);
    }

    String tmp_membership = owner.membershipConverter.toJson(value.getMembership());
    if (tmp_membership == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, tmp_membership);
    }
  }
}
