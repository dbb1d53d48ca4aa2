/*
 * Binds a match list feed to an INSERT OR REPLACE statement for Room's insertion adapter. The date
 * and id go in as strings, and the matches list is turned into one string by the DAO's match list
 * converter. Any null value is bound as SQL NULL.
 */
package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class MatchListInsertAdapter extends EntityInsertionAdapter<MatchListFeed> {
    /**
     * Despite its name this holds the owning DAO, which in turn provides matchListConverter.
     */
    public final MatchListFeedDaoImpl converters;
    public MatchListInsertAdapter(MatchListFeedDaoImpl converters, ClubDatabase database) {
        super(database);
        this.converters = converters;
    }

    @Override
    public String createQuery() {
        // Column order fixes the bind indices: 1 is the date, 2 the id, 3 the serialized matches.
        final String _query = "INSERT OR REPLACE INTO `MatchListFeed` (`matchList_date`,`id`,`matches`) VALUES (?,?,?)";
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, MatchListFeed value) {
        if (value.getMatchList_date() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getMatchList_date());
        }
        if (value.getId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getId());
        }
        final String _tmp;
        // A null converter result is stored as NULL rather than as an empty string.
        _tmp = this.converters.matchListConverter.fromMatchList(value.getMatches());
        if (_tmp == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, _tmp);
        }
    }
}
