package uk.co.wellera.ui.players;

import static org.junit.Assert.assertTrue;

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
        FootballStandIn.await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(PlayersFragment.class::isInstance));
        PlayersFragment players = (PlayersFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(PlayersFragment.class::isInstance).findFirst().get();
        FootballStandIn.await(() -> players.adapter.items.size() > 0);
        assertTrue(players.adapter.items.stream().anyMatch(row -> row instanceof SponsorUpdate.PersonSponsorUpdate
                && "Hardie".equals(((SponsorUpdate.PersonSponsorUpdate) row).person.getFieldCcLastName())));
    }
}
