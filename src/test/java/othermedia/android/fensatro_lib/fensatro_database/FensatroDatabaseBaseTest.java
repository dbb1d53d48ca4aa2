/*
 * Opens FensatroDatabaseBase and checks that its schema is at version 9 and that each DAO
 * round-trips its entity. This includes nested values: an empty list, an embedded metadata group
 * that may be absent, a list of tickets, a league with a competition but no tournament calendar,
 * and a profile's role list. The AllowedContentFeed table is written and read with raw SQL through
 * the same SupportSQLiteDatabase.
 */
package othermedia.android.fensatro_lib.fensatro_database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.FeedMetaData;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.FensatroTicketsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch;

@RunWith(RobolectricTestRunner.class)
public class FensatroDatabaseBaseTest {

    @Test
    public void daosStoreAndReadBackTheirRows() {
        // allowMainThreadQueries lets the blocking DAO calls run on the test thread. There is no
        // destructive fallback, so a file with another version would not be silently rebuilt.
        FensatroDatabaseBase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
                FensatroDatabaseBase.class, "fensatro_base").allowMainThreadQueries().build();
        try {
            // Opening the writable database creates the schema, so its version can be read before
            // any DAO call.
            SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
            // The version is hard-coded, so raising the schema version means changing this line.
            assertEquals(9, sqlite.getVersion());

            VideoSearch search = new VideoSearch();
            search.setId("goals");
            search.setItemData(Collections.emptyList());
            db.videoSearchDao().insert(search);
            // An empty item list reads back as a list of size 0, not as null.
            assertEquals(0, db.videoSearchDao().getById("goals").blockingGet().getItemData().size());
            db.videoSearchDao().deleteById("goals");
            // After deletion, the lookup completes without a row and blockingGet returns null.
            assertNull(db.videoSearchDao().getById("goals").blockingGet());

            VideoSectionFeed section = new VideoSectionFeed();
            section.setId("s1");
            FeedMetaData meta = new FeedMetaData();
            meta.setTitle("Highlights");
            section.setFeedMetaData(meta);
            db.videoSectionDao().insert(section);
            // "s2" is left without metadata to exercise the case below.
            VideoSectionFeed bare = new VideoSectionFeed();
            bare.setId("s2");
            db.videoSectionDao().insert(bare);
            assertEquals("Highlights", db.videoSectionDao().findById("s1").blockingGet().getFeedMetaData().getTitle());
            // Without metadata all four metadata columns are NULL and read back as no metadata.
            assertNull(db.videoSectionDao().findById("s2").blockingGet().getFeedMetaData());

            FensatroTicketsFeed tickets = new FensatroTicketsFeed();
            tickets.setUser_id("u1");
            TicketMatch ticket = new TicketMatch();
            ticket.setTicketNumber("T-9");
            tickets.setTicketMatch(Collections.singletonList(ticket));
            db.ticketsDao().insert(tickets);
            // The ticket list comes back as one element carrying its ticket number.
            assertEquals("T-9", db.ticketsDao().selectByUserId("u1").blockingGet().getTicketMatch().get(0).getTicketNumber());

            LeagueFeed league = new LeagueFeed();
            league.setId("table");
            Competition competition = new Competition();
            competition.setName("League One");
            league.setCompetition(competition);
            db.leagueDao().insert(league);
            LeagueFeed storedLeague = db.leagueDao().selectById("table").blockingGet();
            assertEquals("League One", storedLeague.getCompetition().getName());
            // The tournament calendar was never set, so it must read back as null.
            assertNull(storedLeague.getTournamentCalendar());

            ClubCastProfileFeed profile = new ClubCastProfileFeed();
            profile.setUid(3);
            profile.setName("Fan");
            profile.setRoles(Arrays.asList("member", "season"));
            db.profileFeedDao().insert(profile);
            // selectAll yields a single profile, which with one row stored is the one just
            // inserted.
            ClubCastProfileFeed storedProfile = db.profileFeedDao().selectAll().blockingGet();
            assertEquals("Fan", storedProfile.getName());
            // The roles must come back in the order stored.
            assertEquals(Arrays.asList("member", "season"), storedProfile.getRoles());

            // AllowedContentFeed has a table but no DAO in the tree: check the table the schema builds.
            ContentValues allowed = new ContentValues();
            allowed.put("id", "opta");
            allowed.put("sport", "[]");
            // CONFLICT_REPLACE replaces any existing "opta" row. The sport column holds the JSON
            // text "[]" as a plain string.
            sqlite.insert("AllowedContentFeed", SQLiteDatabase.CONFLICT_REPLACE, allowed);
            try (Cursor cursor = sqlite.query("SELECT sport FROM AllowedContentFeed WHERE id = ?", new Object[] {"opta"})) {
                // moveToFirst returning true shows the row exists; try-with-resources closes the
                // cursor.
                assertTrue(cursor.moveToFirst());
                assertEquals("[]", cursor.getString(0));
            }
        } finally {
            // Closing in finally releases the database even when an assertion fails.
            db.close();
        }
    }
}
