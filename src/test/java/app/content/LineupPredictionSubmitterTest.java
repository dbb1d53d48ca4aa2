package app.content;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;

/** The line-up predictor's look-up of a signed-in fan's saved line-up, against the predictions stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LineupPredictionSubmitterTest {
    private ContentStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new ContentStandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void aSignedInFansSavedLineupComesBackFromTheServer() throws Exception {
        JsonArray lineup = new JsonArray();
        // Ids 501 to 511 inclusive make 11 players, the count checked at the end.
        for (long id = 501; id <= 511; id++) lineup.add(id);
        JsonObject saved = new JsonObject();
        saved.add("lineup", lineup);
        saved.addProperty("formation", "4-4-2");
        standIn.server.store.predict("formationlineup", "m1", ContentStandIn.FAN, saved);

        AuthToken token = standIn.signIn().getAuthToken().blockingFirst();
        LineupPredictionPresenter presenter = new LineupPredictionPresenter(standIn.context);
        new LineupPredictionSubmitter(presenter, "m1", ContentStandIn.FAN).invoke(token);
        // The wait idles the main looper between checks and fails after 30 s if no data arrives.
        ContentStandIn.await(() -> presenter.getLineupData() != null);
        assertEquals("4-4-2", presenter.getLineupData().getPrediction().getFormation());
        assertEquals(11, presenter.getLineupData().getPrediction().getLineup().size());
    }
}
