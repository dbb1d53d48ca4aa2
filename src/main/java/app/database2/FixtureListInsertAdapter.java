/*
 * Writes one FixtureListFeed as a row of the FixtureListFeed table. createQuery supplies the
 * INSERT OR REPLACE text with five placeholders, and bind fills them from the entity, serialising
 * the match list to JSON.
 */
package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

import uk.co.zenvetor.club_database.ClubDatabase;

import fensatro.database.converters.MatchListConverter;

public final class FixtureListInsertAdapter extends EntityInsertionAdapter<FixtureListFeed> {
    public final FixtureListDaoImpl owner;

    public FixtureListInsertAdapter(FixtureListDaoImpl dao, ClubDatabase __db) {
        super(__db);
        this.owner = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, FixtureListFeed value) {
        // Each nullable string is bound with bindNull rather than bindString, keeping absent
        // values as SQL NULL.
        if (value.getContestant_id() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getContestant_id());
        }

        if (value.getCurrent() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getCurrent());
        }

        if (value.getCurrentExternalId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getCurrentExternalId());
        }

        if (value.getCurrentLegacyId() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getCurrentLegacyId());
        }

        List<Match> matches = value.getMatches();
        // Matches are stored as one JSON text column; a null from the converter is bound as NULL.
        String _tmp = MatchListConverter.toJson(matches);
        if (_tmp == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, _tmp);
        }

    }

    @Override
    public String createQuery() {
        String _query = "INSERT OR REPLACE INTO `FixtureListFeed` (`contestant_id`,`current`,`currentExternalId`,`currentLegacyId`,`matches`) VALUES (?,?,?,?,?)";
        return _query;
    }
}
