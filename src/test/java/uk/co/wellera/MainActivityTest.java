package uk.co.wellera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.navigation.Navigation;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import app.feed2.NewsCategoryEvent;
import app.fensatro.model.ResponseMessage;
import app.fensatro.model.SponsorUpdate;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;
import io.reactivex.plugins.RxJavaPlugins;
import uk.co.wellera.ui.singlesignon.SignInStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = ClubApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityTest {

    @After
    public void tearDown() {
        StandInStart.stop();
        RxJavaPlugins.reset();
    }

    /**
     * With a null action no extras are added, so the activity opens plainly; setup() runs create
     * through resume, so any routing done in those callbacks has happened by the time this
     * returns.
     */
    private static MainActivity open(String action, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (action != null) intent.putExtra("action_from", action).putExtra("value_from_notification", value);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    // the next screen the app starts, after its background work has run for up to 5 s
    private static Intent next() throws InterruptedException {
        // Each round idles the main looper and takes the next queued start, sleeping 50 ms only
        // when none is there; 100 rounds bound the wait, after which null means no screen was
        // started.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        return next;
    }

    private static int tab(Activity screen) {
        // The destination id is compared with the bottom-menu item ids, which the tests expect to
        // match the graph's destination ids.
        return Navigation.findNavController(screen, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @Test
    public void notificationIntentsRouteByActionFrom() throws Exception {
        StandInStart.start();
        open("open_match_center_external", "g1");
        // The external match action passes its value as "match_id", while the plain match action
        // passes it as "fensatro_match_id".
        Intent match = next();
        assertEquals("uk.co.wellera.ui.match_centre.GarremexActivity", match.getComponent().getClassName());
        assertEquals("g1", match.getStringExtra("match_id"));
        open("open_match_center", "m1");
        match = next();
        assertEquals("m1", match.getStringExtra("fensatro_match_id"));

        // An https link is opened as an intent carrying that URL as its data; the http link that
        // follows starts nothing, so next() waits its full bound and returns null.
        open("open_url", "https://club.example/tickets");
        assertEquals("https://club.example/tickets", next().getDataString());
        open("open_url", "http://club.example/");
        assertNull(next());

        open("open_news", "/news/first");
        Intent news = next();
        assertEquals("uk.co.wellera.ui.news.news_carousel.NewsCarouselActivity", news.getComponent().getClassName());
        assertEquals("/news/first", news.getStringExtra("news_path"));

        open("open_team", "t1");
        assertEquals("uk.co.wellera.ui.players.TeamActivity", next().getComponent().getClassName());
        // the profile opens above the team list (next() gives the latest start first)
        open("open_player", "p1");
        // The player action queues two starts, so two next() calls are needed and their order
        // shows which screen lies above the other.
        assertEquals("p1", next().getStringExtra("person_id"));
        assertEquals("uk.co.wellera.ui.players.TeamActivity", next().getComponent().getClassName());

        // notifications allowed, so the TV tab opens without asking for them first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Each open returns a new MainActivity, whose own NavController shows the tab that action
        // selected.
        assertEquals(R.id.navigation_football, tab(open("open_tournaments", "")));
        assertEquals(R.id.navigation_tv, tab(open("open_wba_tv", "")));
        assertEquals(R.id.navigation_store, tab(open("open_store", "")));
        assertEquals(R.id.navigation_more, tab(open("open_more", "")));
        assertEquals(R.id.navigation_latest, tab(open("open_latest", "")));
        // an unknown action is ignored
        assertEquals(R.id.navigation_latest, tab(open("open_somewhere", "x")));
        assertNull(next());
    }

    @Test
    public void feedActionsOpenTheirScreens() throws Exception {
        StandInStart.start();
        // A plain main screen serves as the handler; each action below must start exactly one
        // screen, which next() consumes so the following check sees only the following action's
        // start.
        MainActivity screen = open(null, null);
        screen.onAction(new app.feed2.TodayMatchItem());
        assertEquals("uk.co.wellera.ui.fixtures.FixturesListActivity", next().getComponent().getClassName());
        screen.onAction(new app.feed2.PlayersCarouselItem());
        assertEquals("uk.co.wellera.ui.players.TeamActivity", next().getComponent().getClassName());
        screen.onAction(new ResponseMessage.TitleResponse("m7"));
        Intent lineup = next();
        assertEquals("uk.co.wellera.ui.lineup.LineupListActivity", lineup.getComponent().getClassName());
        assertEquals("m7", lineup.getStringExtra("match_id"));

        NewsCategoryFeed category = new NewsCategoryFeed();
        category.setId("c3");
        // The category's id, not a path, arrives as the article screen's "news_path".
        screen.onAction(new NewsCategoryEvent(category));
        assertEquals("c3", next().getStringExtra("news_path"));

        // The first argument of the sponsor response is handed on as "tournament_id".
        screen.onAction(new ResponseMessage.SponsorResponse("t9", null));
        assertEquals("t9", next().getStringExtra("tournament_id"));

        Person person = new Person();
        person.setFieldCcExternalId("p5");
        // The person's external id becomes the profile's "person_id".
        screen.onItemSelected(new SponsorUpdate.PersonSponsorUpdate(person));
        Intent profile = next();
        assertEquals("uk.co.wellera.ui.players.profile.ProfileActivity", profile.getComponent().getClassName());
        assertEquals("p5", profile.getStringExtra("person_id"));

        screen.onRetry();
        assertEquals("uk.co.wellera.ui.live_scores.MatchesActivity", next().getComponent().getClassName());
    }

    // the texts the tab's screen shows
    private static String texts(View view) {
        // A hidden view adds nothing, nor do its children, so text from a tab that is no longer
        // shown cannot satisfy a check. For example, a shown TextView "Exeter" inside a shown
        // layout yields "Exeter\n".
        if (!view.isShown()) return "";
        String texts = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        // The instanceof test in the loop condition means a plain view never enters the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    // taps the tab's item, then lets its screen load until it shows its content
    private static void tap(MainActivity screen, int item, Callable<Boolean> loaded) throws Exception {
        // The click goes to the bottom-menu item, the idle runs the navigation it posts, and the
        // wait ends only when that tab is current and its screen reports loaded, so a late load of
        // the previous tab cannot pass.
        screen.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignInStandIn.await(() -> tab(screen) == item && loaded.call());
    }

    @Test
    public void bottomNavigationOpensEachTabWithItsStandInContent() throws Exception {
        StandInStart.start();
        // With notifications already allowed, no tab stops to ask for them before showing its
        // content.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity screen = open(null, null);
        View tabs = screen.findViewById(R.id.nav_host_fragment);

        tap(screen, R.id.navigation_football, () -> texts(tabs).contains("Exeter"));
        tap(screen, R.id.navigation_tv, () -> texts(tabs).contains("Derby goals"));
        tap(screen, R.id.navigation_store, () -> texts(tabs).contains("Home shirt"));
        // This tab is checked by whether its content container has any child rather than by text.
        tap(screen, R.id.navigation_more, () -> ((ViewGroup) screen.findViewById(R.id.container_main_content)).getChildCount() > 0);
        tap(screen, R.id.navigation_latest, () -> texts(tabs).contains("Cup win"));
    }
}
