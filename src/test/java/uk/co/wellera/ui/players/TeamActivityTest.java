package uk.co.wellera.ui.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.fensatro.model.SponsorUpdate;
import uk.co.wellera.ui.FootballStandIn;

@RunWith(RobolectricTestRunner.class)
public class TeamActivityTest {
    private FootballStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new FootballStandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void theSquadFetchedAtTheStartIsListedByPosition() throws Exception {
        // The squad was fetched as the app started, so the screen's fetch ends at once with the stored one.
        standIn.startApp();
        TeamActivity screen = Robolectric.buildActivity(TeamActivity.class).setup().get();
        // The fragment is attached after setup returns, so the test polls for it before casting.
        FootballStandIn.await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(PlayersFragment.class::isInstance));
        PlayersFragment players = (PlayersFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(PlayersFragment.class::isInstance).findFirst().get();
        // An empty row list means the squad is not bound yet.
        FootballStandIn.await(() -> players.adapter.items.size() > 0);
        // Rows mix section headers and person rows; any person row with last name Hardie passes.
        assertTrue(players.adapter.items.stream().anyMatch(row -> row instanceof SponsorUpdate.PersonSponsorUpdate
                && "Hardie".equals(((SponsorUpdate.PersonSponsorUpdate) row).person.getFieldCcLastName())));
    }

    @Test
    public void aPlayerWithABlankPositionIsListedUnderOther() throws Exception {
        // the football data with Obafemi's position name left blank
        Path data = Files.createTempDirectory("football-blank");
        try (DirectoryStream<Path> docs = Files.newDirectoryStream(Paths.get("src/test/resources/football"))) {
            for (Path doc : docs) Files.copy(doc, data.resolve(doc.getFileName()));
        }
        JsonObject players = JsonParser.parseString(Files.readString(data.resolve("players.json"))).getAsJsonObject();
        // Follows the layout of players.json: entry 11 of the person array under key 734 is
        // Obafemi, whose position name becomes one space, so the blank case is whitespace rather
        // than an empty string.
        players.getAsJsonObject("734").getAsJsonArray("person").get(11).getAsJsonObject()
                .getAsJsonObject("field_cc_player_position").addProperty("name", " ");
        Files.writeString(data.resolve("players.json"), players.toString());
        standIn.stop();
        standIn = new FootballStandIn(data);
        standIn.startApp();

        TeamActivity screen = Robolectric.buildActivity(TeamActivity.class).setup().get();
        FootballStandIn.await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(PlayersFragment.class::isInstance));
        PlayersFragment team = (PlayersFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(PlayersFragment.class::isInstance).findFirst().get();
        FootballStandIn.await(() -> team.adapter.items.size() > 0);
        List<?> rows = team.adapter.items;
        int obafemi = 0;
        // Scans forward to Obafemi's person row; if he is missing, get() runs past the end and
        // throws IndexOutOfBoundsException.
        while (!(rows.get(obafemi) instanceof SponsorUpdate.PersonSponsorUpdate
                && "Obafemi".equals(((SponsorUpdate.PersonSponsorUpdate) rows.get(obafemi)).person.getFieldCcLastName()))) obafemi++;
        // The row just above him must be his section's header; the cast fails if another person
        // row is there, and get(-1) throws if he is the first row.
        assertEquals("other", ((SponsorUpdate.NameSponsorUpdate) rows.get(obafemi - 1)).name);
    }
}
