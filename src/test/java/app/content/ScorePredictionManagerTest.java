/*
 * Exercises ScorePredictionManager against the server and store held by a ContentStandIn. A
 * prediction seeded on the server under the user id read from preferences is fetched for an
 * upcoming match. A score submitted through AuthTokenRequest with a signed-in fan's token is then
 * saved for that fan and held by the manager. Finally a later manager, with the server stopped,
 * still finds the first prediction. Each test builds its own ContentStandIn in setUp and stops it
 * in tearDown.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDateTime;

import app.session.AppManager;
import imageloading.PrefsHelper;
import io.reactivex.observers.TestObserver;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LiveData;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchInfo;
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;

/** The score predictor card's check and saved prediction, against the predictions stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScorePredictionManagerTest {
    private ContentStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new ContentStandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Builds a Match holding only what these checks read: the legacy id, which the test matches to
     * the id the prediction is stored under, the kick-off time, and a "Fixture" match status.
     */
    private static Match fixture(String id, LocalDateTime kickOff) {
        MatchInfo info = new MatchInfo();
        info.setLegacyId(id);
        info.setMatch_Date(kickOff);
        LiveData live = new LiveData();
        live.setMatchStatus("Fixture");
        Match match = new Match();
        match.setMatchInfo(info);
        match.setLiveData(live);
        return match;
    }

    @Test
    public void savedPredictionIsFetchedForAnOpenMatchASubmittedOneIsStoredAndBothShowAgain() throws Exception {
        // The manager reads the user id from this preference, so the prediction seeded next under
        // "guest_1" is the one it should find for "m1".
        PrefsHelper.putString(standIn.context, "user_uuid", "guest_1");
        JsonObject score = new JsonObject();
        score.addProperty("home", 2);
        score.addProperty("away", 1);
        score.addProperty("winner", "home");
        standIn.server.store.predict("score", "m1", "guest_1", score);

        ScorePredictionManager manager = new ScorePredictionManager(standIn.context);
        // Subscribed before the match is set, so the states published while the check runs are
        // recorded and can be searched afterwards.
        TestObserver<Integer> states = manager.getPredictionStateSubject().test();
        Match match = fixture("m1", LocalDateTime.now().plusDays(3));
        manager.setMatch(match);
        TestObserver<Boolean> available = manager.checkPredictionAvailable(match).test();
        // The prediction and the availability answer arrive separately and asynchronously; waiting
        // for both keeps the assertions from running between them.
        ContentStandIn.await(() -> manager.getPrediction() != null && available.valueCount() > 0);
        available.assertValue(true);
        assertEquals(Integer.valueOf(2), manager.getPrediction().getPrediction().getHome());
        // Open and predicted: the card offers to edit the prediction.
        ContentStandIn.await(() -> states.values().contains(3));
        assertTrue(states.values().toString(), states.values().contains(3));

        // A signed-in fan submits a score with the bearer token; it is stored for the fan and shown.
        AppManager session = standIn.signIn();
        AuthToken token = session.getAuthToken().blockingFirst();
        // A one-element array lets the anonymous listener set a flag that the test thread can
        // poll.
        boolean[] done = new boolean[1];
        ScorePredictionManager.PredictionListener listener = new ScorePredictionManager.PredictionListener() {
            @Override public void onSuccess() { done[0] = true; }
            @Override public void onError() { }
        };
        ScorePredictionManager submitting = new ScorePredictionManager(standIn.context);
        // Invoked directly with the token taken from the session; 3 is the home score and "home"
        // the winner, as the assertions below read them back from the manager and the server
        // store.
        new AuthTokenRequest(submitting, "m2", ContentStandIn.FAN, 3, 0, "home", listener).invoke(token);
        ContentStandIn.await(() -> done[0]);
        assertEquals(Integer.valueOf(3), submitting.getPrediction().getPrediction().getHome());
        assertEquals("home", standIn.server.store.prediction("score", "m2", ContentStandIn.FAN)
                .getAsJsonObject().getAsJsonObject("prediction").get("winner").getAsString());

        // The fetched prediction was stored: a new card finds it offline in the store.
        standIn.server.stop();
        // The server is already stopped, and the fixture kicked off a day ago. Finding the seeded
        // away score of 1 therefore shows that the read comes from what was stored locally.
        PrefsHelper.putString(standIn.context, "user_id", "none_1@");
        ScorePredictionManager again = new ScorePredictionManager(standIn.context);
        again.checkPredictionAvailable(fixture("m1", LocalDateTime.now().minusDays(1)));
        ContentStandIn.await(() -> again.getPrediction() != null);
        assertEquals(Integer.valueOf(1), again.getPrediction().getPrediction().getAway());
    }
}
