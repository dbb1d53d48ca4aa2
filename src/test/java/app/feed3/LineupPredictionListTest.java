package app.feed3;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

import io.reactivex.observers.TestObserver;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;

@RunWith(RobolectricTestRunner.class)
public class LineupPredictionListTest {

    /**
     * The server answers with a page of the user's saved line-ups; the callback gets the page's
     * list after the stored one. Called as My Club's list calls it: user, user, bearer token.
     */
    @Test
    public void theUsersSavedLineupsArriveAsAList() throws Exception {
        StandIn standIn = new StandIn();
        try {
            standIn.server.store.predict("formationlineup", "m1", "u1", new JsonObject());
            TestObserver<List<LineupPredictionData>> lists =
                    new LineupPredictionRepository(standIn.context).fetchLineupPredictionList("u1", "u1", "Bearer t1").test();
            MatchRepositoriesTest.awaitValue(lists, 2);
            lists.assertNoErrors();
            assertEquals(1, lists.values().get(1).size());
            assertEquals("m1", lists.values().get(1).get(0).getId());
        } finally {
            standIn.stop();
        }
    }
}
