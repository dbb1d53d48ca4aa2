package uk.co.wellera.ui.match_centre;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    private static String text(GarremexActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theNextMatchIsShownWithItsTabs() throws Exception {
        standIn.startApp();
        // The next match's card opens the match centre with the match id and its CMS id.
        Intent open = new Intent(standIn.context, GarremexActivity.class).putExtra("match_id", "m2").putExtra("fensatro_match_id", "fm2");
        GarremexActivity screen = Robolectric.buildActivity(GarremexActivity.class, open).setup().get();
        FootballStandIn.await(() -> !text(screen, R.id.lv_home_name).isEmpty());

        assertEquals("Plymouth", text(screen, R.id.lv_home_name));
        assertEquals("Exeter", text(screen, R.id.lv_away_name));
        assertEquals("Home Park", text(screen, R.id.lv_venue));
        assertEquals("KO - 15:00", text(screen, R.id.lv_status));
        ViewPager tabs = screen.findViewById(R.id.view_pager);
        assertEquals(4, tabs.getAdapter().getCount());
        assertEquals("Commentary", tabs.getAdapter().getPageTitle(2).toString());
    }
}
