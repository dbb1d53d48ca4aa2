/*
 * Starts the app against FootballStandIn so the squad loads, then opens the profile screen with
 * the person id p1 and checks that the name, surname, shirt number and action bar title come from
 * that player.
 */
package uk.co.wellera.ui.players.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.feed3.PlayersRepository;
import uk.co.wellera.R;
import uk.co.wellera.ui.FootballStandIn;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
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
    public void theSquadPlayerTappedIsShown() throws Exception {
        // The app's start loads the squad; a tap on a player opens the profile with the person id.
        standIn.startApp();
        // The profile looks the player up by id, so the test first waits until the repository
        // holds p1.
        FootballStandIn.await(() -> PlayersRepository.getInstance(standIn.context).getPlayer("p1") != null);
        Intent open = new Intent(standIn.context, ProfileActivity.class).putExtra("person_id", "p1");
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, open).setup().get();
        // The fields are filled after setup returns, so the test waits on the surname before
        // asserting anything.
        FootballStandIn.await(() -> "Hardie".contentEquals(((TextView) screen.findViewById(R.id.lv_surname)).getText()));

        assertEquals("Ryan", ((TextView) screen.findViewById(R.id.lv_name)).getText().toString());
        assertEquals("Hardie", ((TextView) screen.findViewById(R.id.lv_surname)).getText().toString());
        assertEquals("9", ((TextView) screen.findViewById(R.id.lv_number)).getText().toString());
        // The action bar title is the player's surname, not the full name.
        assertEquals("Hardie", screen.getSupportActionBar().getTitle().toString());
    }
}

