/*
 * Writes a PollVote as one INSERT OR REPLACE row of four columns. Each nullable field is bound to
 * its numbered placeholder, or to NULL when absent.
 */
package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class PollVoteInsertionAdapter extends EntityInsertionAdapter<PollVote> {
  PollVoteInsertionAdapter(ClubDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // Placeholders 1 to 4 follow this column order, and bind uses the same numbers. The three
    // numeric fields bind as longs and user_id binds as text.
    return "INSERT OR REPLACE INTO `PollVote` (`auto_generate_id`,`pollid`,`choice_id`,`user_id`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, PollVote value) {
    if (value.getAuto_generate_id() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getAuto_generate_id());
    }
    if (value.getPollid() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getPollid());
    }
    if (value.getChoice_id() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getChoice_id());
    }
    if (value.getUser_id() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getUser_id());
    }
  }
}
