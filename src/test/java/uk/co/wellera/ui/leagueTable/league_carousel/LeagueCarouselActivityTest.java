package uk.co.wellera.ui.leagueTable.league_carousel;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.wellera.R;
import uk.co.wellera.ui.FootballStandIn;

@RunWith(RobolectricTestRunner.class)
public class LeagueCarouselActivityTest {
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
    public void theLeagueWithStandingsIsShownAsATable() throws Exception {
        LeagueCarouselActivity screen = Robolectric.buildActivity(LeagueCarouselActivity.class).setup().get();
        FootballStandIn.await(() -> screen.getTournamentTables() != null && !screen.getTournamentTables().isEmpty());
        RecyclerView[] rows = new RecyclerView[1];
        FootballStandIn.await(() -> {
            rows[0] = screen.findViewById(R.id.recyclerview);
            return rows[0] != null && rows[0].getAdapter() != null && rows[0].getAdapter().getItemCount() > 0;
        });
        // Only the competition whose standings are on has a page, titled with its name.
        assertEquals(1, screen.getTournamentTables().size());
        assertEquals("League One", screen.getSupportActionBar().getTitle().toString());
        // Its table has the calendar's heading and a row for each of the three clubs in the league's results.
        assertEquals(4, rows[0].getAdapter().getItemCount());
    }
}
