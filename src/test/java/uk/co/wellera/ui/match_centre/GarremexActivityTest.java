/*
 * Opens the match centre on the football data and checks its header, its four tabs and their
 * lists. The first test opens the current match, m2, straight after startApp. The others use
 * openPlayedMatch, which fetches m1's stats once and then opens m1 with CMS id fm1. The page
 * helper waits until the pager has created a fragment of a given class and returns that fragment's
 * recyclerview, and every tab-content check goes through it. The last test copies the football
 * data to a temporary folder with commentary events removed and restarts FootballStandIn on it. It
 * then writes the full file back so that a refresh finds new content.
 */
package uk.co.wellera.ui.match_centre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.commentary.CommentaryFragment;
import ui.matchoverview.MatchOverviewFragment;
import ui.stats.MatchStatsFragment;
import uk.co.wellera.R;
import uk.co.wellera.ui.FootballStandIn;

@RunWith(RobolectricTestRunner.class)
public class GarremexActivityTest {
    private FootballStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new FootballStandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * The view is cast to TextView, so an id that is not a TextView in the layout throws
     * ClassCastException.
     */
    private static String text(GarremexActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theNextMatchIsShownWithItsTabs() throws Exception {
        // startApp stores the fixtures and match m2 before the screen opens, so the header can
        // fill from stored data.
        standIn.startApp();
        // The next match's card opens the match centre with the match id and its CMS id.
        Intent open = new Intent(standIn.context, GarremexActivity.class).putExtra("match_id", "m2").putExtra("fensatro_match_id", "fm2");
        GarremexActivity screen = Robolectric.buildActivity(GarremexActivity.class, open).setup().get();
        // The home name stays empty until the match binds, so every header assertion below waits
        // on it.
        FootballStandIn.await(() -> !text(screen, R.id.lv_home_name).isEmpty());

        assertEquals("Plymouth", text(screen, R.id.lv_home_name));
        assertEquals("Exeter", text(screen, R.id.lv_away_name));
        assertEquals("Home Park", text(screen, R.id.lv_venue));
        assertEquals("KO - 15:00", text(screen, R.id.lv_status));
        ViewPager tabs = screen.findViewById(R.id.view_pager);
        // The tab order matters: the commentary tests move the pager to item 2 because this page
        // is titled Commentary.
        assertEquals(4, tabs.getAdapter().getCount());
        assertEquals("Commentary", tabs.getAdapter().getPageTitle(2).toString());
    }

    // the played opener, another match than the current one, as its fixture card opens it
    private GarremexActivity openPlayedMatch() throws Exception {
        // startApp loads the fixtures and the squad. m1 is not the current match, so its stats are
        // fetched by hand here before the screen opens.
        standIn.startApp();
        // its stats fetched once, as the current match's are at the start
        new app.content.StatsRepository(standIn.context).fixtureCache.fetchStats("m1").blockingFirst();
        // fm1 is the key under commentary.json that the last test edits.
        Intent open = new Intent(standIn.context, GarremexActivity.class).putExtra("match_id", "m1").putExtra("fensatro_match_id", "fm1");
        return Robolectric.buildActivity(GarremexActivity.class, open).setup().get();
    }

    // the list of the match centre's page of that class, once the pager has made it
    private static RecyclerView page(GarremexActivity screen, Class<? extends Fragment> type) throws Exception {
        // The pager creates fragments lazily, so the fragment manager is polled first. Without the
        // wait, findFirst().get() would throw NoSuchElementException, and requireView throws if
        // the fragment has no view yet.
        FootballStandIn.await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        Fragment page = screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
        return page.requireView().findViewById(R.id.recyclerview);
    }

    @Test
    public void anotherMatchShowsItsTeamsScoreAndStatRows() throws Exception {
        GarremexActivity screen = openPlayedMatch();
        // Waiting for the home score "2" makes sure m1's data has bound before the other header
        // fields are read.
        FootballStandIn.await(() -> "2".equals(text(screen, R.id.lv_home_score)));
        assertEquals("Plymouth", text(screen, R.id.lv_home_name));
        assertEquals("Exeter", text(screen, R.id.lv_away_name));
        assertEquals("0", text(screen, R.id.lv_away_score));

        RecyclerView stats = page(screen, MatchStatsFragment.class);
        FootballStandIn.await(() -> stats.getAdapter().getItemCount() > 0);
        // texts lays the list out 1080 px wide, so its rows exist as child views whose text can be
        // collected.
        String rows = FootballStandIn.texts(stats);
        // The collected text is passed as the assertion message, so a failure shows what the rows
        // held.
        assertTrue(rows, rows.contains("Possession") && rows.contains("55") && rows.contains("45"));
    }

    @Test
    public void theOverviewShowsTheMatchDayTheLineUpsButtonAndTheMatchCard() throws Exception {
        GarremexActivity screen = openPlayedMatch();
        RecyclerView overview = page(screen, MatchOverviewFragment.class);
        // The match card (110) comes from the last of the overview's sources, so every source before it ended.
        List<Integer> cards = new ArrayList<>();
        // The types are collected afresh on each poll. The second callable reports the last
        // collected list if the wait times out.
        FootballStandIn.await(() -> {
            cards.clear();
            for (int i = 0; i < overview.getAdapter().getItemCount(); i++) cards.add(overview.getAdapter().getItemViewType(i));
            return cards.contains(110);
        }, () -> "cards " + cards);
        // the match's competition day (no live-scores card: the football data has no match today), the line-ups
        // button, the match card
        assertEquals(List.of(112, 27, 110), cards);
        String texts = FootballStandIn.texts(overview);
        // texts adds a newline after each TextView's text, so this prefix means the first two
        // texts are the competition name and then the match date.
        assertTrue(texts, texts.startsWith("League One\nSat 10 Aug\n"));
        assertTrue(texts, texts.contains("Line-ups"));
    }

    @Test
    public void theCommentaryTabListsTheMatchActionsNewestFirst() throws Exception {
        GarremexActivity screen = openPlayedMatch();
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The CommentaryFragment only exists once the pager has moved to item 2; page waits until
        // it does.
        RecyclerView commentary = page(screen, CommentaryFragment.class);
        FootballStandIn.await(() -> commentary.getAdapter().getItemCount() > 0);
        // the match's two match actions, the later first; the post of another type is left out
        assertEquals(2, commentary.getAdapter().getItemCount());
        String texts = FootballStandIn.texts(commentary);
        // Comparing the two indexOf positions checks the order in the rendered text: Goal comes
        // before Kick-off, so the newer action is listed first.
        assertTrue(texts, texts.contains("Goal") && texts.indexOf("Goal") < texts.indexOf("Kick-off"));
    }

    @Test
    public void matchActionsThatComeOnARefreshReplaceTheNoContentText() throws Exception {
        // the football data with only a post, no match action yet, in the played match's commentary
        Path data = Files.createTempDirectory("football-commentary");
        // Copies each entry of the football folder into the temporary one, so the original
        // resources are never modified.
        try (DirectoryStream<Path> docs = Files.newDirectoryStream(Paths.get("src/test/resources/football"))) {
            for (Path doc : docs) Files.copy(doc, data.resolve(doc.getFileName()));
        }
        // The untouched text is kept so it can be written back later as the content that arrives
        // on refresh.
        String full = Files.readString(data.resolve("commentary.json"));
        JsonObject commentary = JsonParser.parseString(full).getAsJsonObject();
        commentary.getAsJsonObject("fm1").getAsJsonArray("events").remove(0);
        // The first remove shifts the remaining events down, so this second remove(0) takes what
        // was originally at index 1. Together they drop the first two events, leaving only the
        // post.
        commentary.getAsJsonObject("fm1").getAsJsonArray("events").remove(0);
        Files.writeString(data.resolve("commentary.json"), commentary.toString());
        // The setUp instance is stopped first. The new FootballStandIn then serves the copied
        // folder and clears the shared instances again.
        standIn.stop();
        standIn = new FootballStandIn(data);
        GarremexActivity screen = openPlayedMatch();
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(2);
        RecyclerView list = page(screen, CommentaryFragment.class);
        CommentaryFragment tab = (CommentaryFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(CommentaryFragment.class::isInstance).findFirst().get();
        // The no-content container belongs to the commentary fragment's own view, not to the
        // activity layout.
        View noContent = tab.requireView().findViewById(R.id.container_no_content);
        FootballStandIn.await(() -> noContent.getVisibility() == View.VISIBLE);

        // the match actions come, and a refresh fetches them
        Files.writeString(data.resolve("commentary.json"), full);
        // refreshFeed fetches again from the server, which now serves the restored file with both
        // match actions.
        tab.refreshFeed();
        FootballStandIn.await(() -> list.getAdapter().getItemCount() == 2);
        // Once the two rows arrive, the no-content container must be hidden, not only covered.
        assertEquals(View.GONE, noContent.getVisibility());
    }
}
