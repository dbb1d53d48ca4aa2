package ui.matchoverview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.threeten.bp.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.feed2.LineupPredictorItem;
import app.feed2.MatchEvent;
import app.feed2.MatchHeaderItem;
import app.feed2.MatchValuesEvent;
import app.fensatro.model.CompetitionUpdate;
import app.fensatro.model.RankingUpdate;
import app.fensatro.model.ResponseMessage;
import uk.co.wellera.R;
import uk.co.wellera.ui.FootballStandIn;
import uk.co.wellera.ui.match_centre.GarremexActivity;
import uk.co.zenvetor.club_database.ClubDatabase;

@RunWith(RobolectricTestRunner.class)
public class MatchOverviewFragmentTest {
    private FootballStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new FootballStandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private MatchOverviewFragment open(String matchId, String fensatroId) {
        Intent open = new Intent(standIn.context, GarremexActivity.class).putExtra("match_id", matchId).putExtra("fensatro_match_id", fensatroId);
        GarremexActivity screen = Robolectric.buildActivity(GarremexActivity.class, open).setup().get();
        MatchOverviewFragment overview = null;
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (shown instanceof MatchOverviewFragment) overview = (MatchOverviewFragment) shown;
        }
        return overview;
    }

    private static boolean holds(List<?> items, Class<?> type) {
        for (Object item : items) if (type.isInstance(item)) return true;
        return false;
    }

    // a copy of the football data, to be changed
    private static Path footballData(String name) throws Exception {
        Path data = Files.createTempDirectory(name);
        try (DirectoryStream<Path> docs = Files.newDirectoryStream(Paths.get("src/test/resources/football"))) {
            for (Path doc : docs) Files.copy(doc, data.resolve(doc.getFileName()));
        }
        return data;
    }

    /** The next match's overview, opened with its match id, offers its line-up and score predictors. */
    @Test
    public void theNextMatchsOverviewShowsItsPredictorCards() throws Exception {
        standIn.startApp();
        RecyclerView list = open("m2", "fm2").requireView().findViewById(R.id.recyclerview);
        List<?> items = ReflectionHelpers.getField(list.getAdapter(), "items");
        FootballStandIn.await(() -> holds(items, LineupPredictorItem.class) && holds(items, MatchHeaderItem.class));
        assertTrue(holds(items, LineupPredictorItem.class));
    }

    /** A played match's overview lists today's matches on its live-scores card, labelled with today. */
    @Test
    public void theLiveScoresCardListsTodaysMatches() throws Exception {
        // the football data with another club's match today (in a bucket of its own, so the club's fixtures stay as they are)
        Path data = footballData("football-today");
        JsonObject fixtures = JsonParser.parseString(Files.readString(data.resolve("fixtures.json"))).getAsJsonObject();
        JsonObject today = fixtures.getAsJsonObject("734").getAsJsonArray("matches").get(0).deepCopy().getAsJsonObject();
        today.addProperty("id", "fm9");
        JsonObject info = today.getAsJsonObject("matchInfo");
        for (String key : new String[] {"id", "externalId", "legacyId", "fensatro_id"}) info.addProperty(key, key.equals("fensatro_id") ? "fm9" : "m9");
        info.addProperty("date", LocalDate.now() + "Z");
        JsonObject other = new JsonObject();
        other.add("matches", new com.google.gson.JsonArray());
        other.getAsJsonArray("matches").add(today);
        fixtures.add("other", other);
        Files.writeString(data.resolve("fixtures.json"), fixtures.toString());
        standIn.stop();
        standIn = new FootballStandIn(data);
        standIn.startApp();

        RecyclerView list = open("m1", "fm1").requireView().findViewById(R.id.recyclerview);
        List<?> items = ReflectionHelpers.getField(list.getAdapter(), "items");
        MatchValuesEvent[] card = {null};
        FootballStandIn.await(() -> {
            for (Object item : items) if (item instanceof MatchValuesEvent && ((MatchValuesEvent) item).getCode2() == 100) card[0] = (MatchValuesEvent) item;
            return card[0] != null;
        });
        // today's match (m9), not the 10 Aug match the overview is of
        assertEquals(1, card[0].getValues().size());
        assertEquals("m9", ((CompetitionUpdate.MatchCompetitionUpdate) card[0].getValues().get(0)).match.getMatchInfo().getId());
    }

    /**
     * A played match from another day, opened right after another match's overview, shows its info rows even with no
     * stats of its own: its second stats fetch (the match card's, after the line-ups section's) falls inside the 12 s
     * window after the earlier match's stored copy was read, so it reads the database alone and ends without a feed.
     */
    @Test
    public void aPlayedMatchsOverviewShowsItsInfoRows() throws Exception {
        // the football data without the played match's stats
        Path data = footballData("football-nostats");
        JsonObject stats = JsonParser.parseString(Files.readString(data.resolve("stats.json"))).getAsJsonObject();
        stats.remove("m1");
        Files.writeString(data.resolve("stats.json"), stats.toString());
        standIn.stop();
        standIn = new FootballStandIn(data);
        standIn.startApp();
        // the current match's stats, stored at the start
        FootballStandIn.await(() -> io.reactivex.Maybe.defer(() -> ClubDatabase.getInstance(standIn.context).statsFeedDao().getById("m2"))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet() != null);
        List<?> next = ReflectionHelpers.getField(((RecyclerView) open("m2", "fm2").requireView().findViewById(R.id.recyclerview)).getAdapter(), "items");
        FootballStandIn.await(() -> holds(next, MatchEvent.class));

        RecyclerView list = open("m1", "fm1").requireView().findViewById(R.id.recyclerview);
        List<?> items = ReflectionHelpers.getField(list.getAdapter(), "items");
        FootballStandIn.await(() -> holds(items, MatchEvent.class), () -> "items " + items);
        String rows = FootballStandIn.texts(list);
        assertTrue(rows, rows.contains("Date\nAugust 10, 2024\n") && rows.contains("Full Time Score\n2\n - \n0\n"));
    }

    /** The overview's league table: the club, second of the league's three, shows with the leader above it and the third below. */
    @Test
    public void theLeagueTableShowsTheRowsAroundTheClub() throws Exception {
        // the club's codes as the app's start sets them (ClubApplication: the sport codes, "PLY")
        app.feed3.FensaTroManager.instance = new app.feed3.FensaTroManager(standIn.context);
        app.feed3.FensaTroManager.instance.setTeamCodes(app.feed3.FensaTroManager.instance.getSportCodes());
        standIn.startApp();
        RecyclerView list = open("m1", "fm1").requireView().findViewById(R.id.recyclerview);
        List<?> items = ReflectionHelpers.getField(list.getAdapter(), "items");
        ResponseMessage.SponsorResponse[] table = {null};
        FootballStandIn.await(() -> {
            for (Object item : items) if (item instanceof ResponseMessage.SponsorResponse) table[0] = (ResponseMessage.SponsorResponse) item;
            return table[0] != null;
        });
        List<String> codes = new java.util.ArrayList<>();
        for (RankingUpdate row : table[0].payload.entries.get(0).items) {
            if (row instanceof RankingUpdate.RankedUpdate) codes.add(((RankingUpdate.RankedUpdate) row).ranking.getContestantCode());
        }
        // Bristol 4 points, Plymouth 3, Exeter 1
        assertEquals(java.util.Arrays.asList("BRC", "PLY", "EXE"), codes);
    }
}
