/*
 * Starts the app through StandInStart, opens MainActivity and taps the store tab. It finds the
 * displayed store fragment through the nav host and reads the cards of its recycler list. Each
 * card is reduced to its title, motto and price, plus " was " and the earlier price when that
 * block is shown. The cards are compared in order with two items, and a tap on the second opens
 * its link.
 */
package uk.co.wellera.ui.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = ClubApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoreTabTest {

    @After
    public void tearDown() {
        StandInStart.stop();
    }

    private static String text(View row, int id) {
        // The view with this id is cast to TextView, so it must exist on the card and be a
        // TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theStoreTabListsTheStandInsMerchandiseAndAnItemOpensItsLink() throws Exception {
        StandInStart.start();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen.findViewById(R.id.navigation_store).performClick();
        // Idles the looper so the tab's navigation runs before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The primary navigation fragment of the nav host's child fragment manager is the
        // destination currently shown, here the store.
        Fragment store = screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = store.requireView().findViewById(R.id.recyclerview);
        // Items load asynchronously, so the test waits until at least two cards are laid out.
        SignInStandIn.await(() -> list.getChildCount() >= 2);

        // a card per item of the stand-in's merchandise feed: name, category, price and any earlier price
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            // isShown is true only if the container and all its ancestors are visible. A card
            // without an earlier price therefore gives, for example, "Club scarf, Accessories,
            // £15".
            cards.add(text(card, R.id.lv_title) + ", " + text(card, R.id.lv_title_motto) + ", " + text(card, R.id.lv_price_value)
                    + (card.findViewById(R.id.was_price_container).isShown() ? " was " + text(card, R.id.lv_price_was_value) : ""));
        }
        // List equality checks both the texts and their order on screen.
        assertEquals(List.of("Home shirt, Kits, \u00a350 was \u00a360", "Club scarf, Accessories, \u00a315"), cards);

        // The second card is the scarf, and its click starts a view of the item's link, read from
        // the application's shadow.
        list.getChildAt(1).performClick();
        assertEquals("https://shop.example/scarf",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
