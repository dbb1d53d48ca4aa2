/*
 * Starts the whole app through ClubApplication and StandInStart, opens the More tab of
 * MainActivity and checks where each card leads, then that the sponsor strip shows. Each tap is
 * read back from the application's queue of started activities. In-app screens are compared by
 * their short class name and external links by their data URI. tearDown calls StandInStart.stop
 * after each test.
 */
package uk.co.wellera.ui.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import uk.co.wellera.ClubApplication;
import uk.co.wellera.MainActivity;
import uk.co.wellera.R;
import uk.co.wellera.StandInStart;
import uk.co.wellera.ui.singlesignon.SignInStandIn;
import uk.co.zenvetor.club_widgets.WbaSquareCard;

@RunWith(RobolectricTestRunner.class)
@Config(application = ClubApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MoreFragmentTest {

    @After
    public void tearDown() {
        StandInStart.stop();
    }

    // the screen (class name) or link the tap started
    private static String opened(MainActivity screen, int id) {
        // getNextStartedActivity takes the intent off the shadow application's queue, so each call
        // sees only the intent its own tap started.
        screen.findViewById(id).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An explicit intent gives a short class name relative to the package, which is why the
        // names start with a dot. A link intent has no component and gives its data string. A tap
        // that starts nothing leaves next null and fails with a NullPointerException.
        return next.getComponent() != null ? next.getComponent().getShortClassName() : next.getDataString();
    }

    @Test
    public void moreCardsOpenTheirScreensAndLinksAndTheSponsorStripShows() throws Exception {
        StandInStart.start();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the More item and then idling the main looper lets the fragment switch run, so
        // the More cards exist before they are looked up.
        screen.findViewById(R.id.navigation_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("My Seaview", ((WbaSquareCard) screen.findViewById(R.id.vba_my_argyle)).getLv_title().getText().toString());
        assertEquals(".ui.more.MyClubActivity", opened(screen, R.id.vba_my_argyle));
        assertEquals(".ui.more.StadiumMapActivity", opened(screen, R.id.vba_stadium));
        assertEquals(".ui.players.TeamActivity", opened(screen, R.id.vba_team));
        assertEquals(".ui.live_scores.MatchesActivity", opened(screen, R.id.vba_live_scores));
        assertEquals(".ui.leagueTable.league_carousel.LeagueCarouselActivity", opened(screen, R.id.vba_league_table));
        assertEquals(".ui.ticketing.tickets.TicketsActivity", opened(screen, R.id.vba_tickets));
        assertEquals("https://www.club.example/", opened(screen, R.id.vba_website));
        assertEquals("https://store.example/", opened(screen, R.id.vba_shop));
        assertEquals("https://www.youtube.com/user/samplechannel", opened(screen, R.id.container_youtube));
        assertEquals("https://twitter.com/sampleclub", opened(screen, R.id.container_twitter));

        // the stand-in's two sponsors, in one row, the principal one before the secondary one
        View strip = screen.findViewById(R.id.view_sponsor_container);
        // The strip becomes visible asynchronously, so its visibility is polled before the
        // assertion.
        SignInStandIn.await(() -> strip.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The first child of container_main_content is the sponsor row; its two children are
        // tapped in order below.
        ViewGroup row = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.container_main_content)).getChildAt(0);
        assertEquals(2, row.getChildCount());
        // Each tap's intent is read before the next tap, so the first URI belongs to the first
        // tile.
        row.getChildAt(0).performClick();
        assertEquals("https://bank.example/", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        row.getChildAt(1).performClick();
        assertEquals("https://kit.example/", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
