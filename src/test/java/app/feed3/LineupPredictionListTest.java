package app.feed3;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.observers.TestObserver;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;

@RunWith(RobolectricTestRunner.class)
public class LineupPredictionListTest {

    /** The server answers with a page; the callback gets the page's list, as it does the stored one. */
    @Test
    public void fetchedLineupPredictionsArriveAsAList() throws Exception {
        StandIn standIn = new StandIn();
        try {
            TestObserver<List<LineupPredictionData>> lists =
                    new LineupPredictionRepository(standIn.context).fetchLineupPredictionList("u1", "u1", "c1").test();
            MatchRepositoriesTest.awaitValue(lists, 2);
            lists.assertNoErrors();
            assertTrue(lists.values().get(1).isEmpty());
        } finally {
            standIn.stop();
        }
    }
}
