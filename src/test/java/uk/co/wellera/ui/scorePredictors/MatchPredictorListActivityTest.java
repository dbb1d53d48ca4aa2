package uk.co.wellera.ui.scorePredictors;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.content.AuthTokenRequest;
import app.content.ScorePredictionManager;
import app.session.AppManager;
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;
import uk.co.wellera.R;
import uk.co.wellera.ui.FootballStandIn;

@RunWith(RobolectricTestRunner.class)
public class MatchPredictorListActivityTest {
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
    public void theFansPredictedMatchIsListed() throws Exception {
        standIn.startApp();
        standIn.signIn();
        // The fan predicts the next match's score through the app's submission step.
        AuthToken token = AppManager.instance.getAuthToken().blockingFirst();
        boolean[] saved = new boolean[1];
        ScorePredictionManager predictor = new ScorePredictionManager(standIn.context);
        new AuthTokenRequest(predictor, "m2", FootballStandIn.FAN, 2, 1, "home", new ScorePredictionManager.PredictionListener() {
            @Override public void onSuccess() { saved[0] = true; }
            @Override public void onError() { }
        }).invoke(token);
        FootballStandIn.await(() -> saved[0]);

        MatchPredictorListActivity screen = Robolectric.buildActivity(MatchPredictorListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        FootballStandIn.await(() -> screen.findViewById(R.id.container_progress_bar).getVisibility() == View.GONE);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.container_no_content).getVisibility());
    }
}

