/*
 * Binds an event commentary feed to an INSERT OR REPLACE statement for Room's insertion adapter.
 * The events list is turned into one string by a converter held on the DAO, and the embedded match
 * is flattened into two prefixed columns. Each nullable value becomes SQL NULL rather than being
 * skipped, so every placeholder is always bound.
 */
package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.Event_Match;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class EventCommentaryInsertAdapter extends EntityInsertionAdapter<EventCommentaryFeed> {
    /**
     * The owning DAO, kept so bind can reach its feedConverter.
     */
    public final EventCommentaryFeedDaoImpl dao;
    public EventCommentaryInsertAdapter(EventCommentaryFeedDaoImpl dao, ClubDatabase database) {
        super(database);
        this.dao = dao;
    }
    @Override
    public String createQuery() {
        // The column order here fixes the bind indices 1 to 4 used below.
        final String _query = "INSERT OR REPLACE INTO `EventCommentaryFeed` (`id`,`events`,`event_match_matchStatus`,`event_match_isLive`) VALUES (?,?,?,?)";
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, EventCommentaryFeed value) {
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
        final String _tmp;
        // The events list is stored as one string; a null result from the converter becomes NULL
        // in column 2.
        _tmp = this.dao.feedConverter.fromEventList(value.getEvents());
        if (_tmp == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, _tmp);
        }
        // When the embedded match is missing, both of its columns are bound to NULL so no
        // placeholder is left unbound.
        if (value.getEvent_match() != null) {
            final Event_Match event_match = value.getEvent_match();
            if (event_match.getMatchStatus() == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, event_match.getMatchStatus());
            }
            final Integer _tmp_1;
            // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
            // NULL.
            if(event_match.getIsLive() == null) {
                _tmp_1 = null;
            } else {
                if(event_match.getIsLive()) {
                    _tmp_1 = 1;
                } else {
                    _tmp_1 = 0;
                }
            }
            if (_tmp_1 == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindLong(4, _tmp_1);
            }
        } else {
            stmt.bindNull(3);
            stmt.bindNull(4);
        }
    }
}
