package ui.matchoverview;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.feed2.LineupPredictorItem;
import app.feed2.MatchHeaderItem;
import uk.co.wellera.R;
import uk.co.wellera.ui.FootballStandIn;
import uk.co.wellera.ui.match_centre.GarremexActivity;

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

    private static boolean holds(List<?> items, Class<?> type) {
        for (Object item : items) if (type.isInstance(item)) return true;
        return false;
    }

    /** The next match's overview, opened with its match id, offers its line-up and score predictors. */
    @Test
    public void theNextMatchsOverviewShowsItsPredictorCards() throws Exception {
        standIn.startApp();
        Intent open = new Intent(standIn.context, GarremexActivity.class).putExtra("match_id", "m2").putExtra("fensatro_match_id", "fm2");
        GarremexActivity screen = Robolectric.buildActivity(GarremexActivity.class, open).setup().get();
        MatchOverviewFragment overview = null;
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (shown instanceof MatchOverviewFragment) overview = (MatchOverviewFragment) shown;
        }
        RecyclerView list = overview.requireView().findViewById(R.id.recyclerview);
        List<?> items = ReflectionHelpers.getField(list.getAdapter(), "items");
        FootballStandIn.await(() -> holds(items, LineupPredictorItem.class) && holds(items, MatchHeaderItem.class));
        assertTrue(holds(items, LineupPredictorItem.class));
    }
}
