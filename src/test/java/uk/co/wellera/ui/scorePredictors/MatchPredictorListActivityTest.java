/*
 * Exercises the fan's score-prediction list against FootballStandIn. A shared helper starts the
 * app and signs in, saves 2-1 for m2 and m1 through AuthTokenRequest, and opens m1 in the match
 * centre so MatchRepository2 holds it in full. The tests then open the list and poll until cards
 * are bound, checking which cards are open and which are locked in, that an open card's dialog
 * saves a new score to the server, and how a missing date is ordered. Every wait polls through
 * FootballStandIn.await, because repositories and server replies complete after setup returns.
 */
package uk.co.wellera.ui.scorePredictors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDateTime;

import app.content.AuthTokenRequest;
import app.content.MatchRepository;
import app.content.MatchRepository2;
import app.content.ScorePredictionManager;
import app.feed2.MatchHeaderItem;
import app.session.AppManager;
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;
import uk.co.wellera.R;
import uk.co.wellera.ui.FootballStandIn;
import uk.co.wellera.ui.match_centre.GarremexActivity;
import uk.co.zenvetor.club_widgets.WbaScorePredictorView;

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

    /**
     * Returns null when no card is bound at that position yet, so await conditions can poll on it
     * without a NullPointerException.
     */
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(position);
        return card == null ? null : ((TextView) card.itemView.findViewById(id)).getText().toString();
    }

    /**
     * The signed-in fan predicted 2-1 for the next match (m2, open) and the played one (m1, before it
     * closed) through the app's submission step, and looked at the played match in the match centre,
     * which reads it in full.
     */
    private void predictBothMatchesAndViewThePlayedOne() throws Exception {
        standIn.startApp();
        standIn.signIn();
        // Blocks until the first token is emitted; signIn must have run first.
        AuthToken token = AppManager.instance.getAuthToken().blockingFirst();
        // A one-element array lets the anonymous listeners count successes; both saves must
        // succeed, giving 2.
        int[] saved = new int[1];
        for (String match : new String[] {"m2", "m1"}) {
            // Home 2, away 1, and winner "home", which fits the 2-1 score.
            new AuthTokenRequest(new ScorePredictionManager(standIn.context), match, FootballStandIn.FAN, 2, 1, "home", new ScorePredictionManager.PredictionListener() {
                @Override public void onSuccess() { saved[0]++; }
                // Errors are not reported; a failed save shows up only as the await at the next
                // wait timing out.
                @Override public void onError() { }
            }).invoke(token);
        }
        FootballStandIn.await(() -> saved[0] == 2);
        // Both ids are passed; the test then waits until MatchRepository2 has m1 before returning.
        Robolectric.buildActivity(GarremexActivity.class, new Intent(standIn.context, GarremexActivity.class)
                .putExtra("match_id", "m1").putExtra("fensatro_match_id", "fm1")).setup();
        FootballStandIn.await(() -> MatchRepository2.getInstance(standIn.context).findMatchByKey("m1") != null);
    }

    @Test
    public void theFansPredictionsAreListedWithTheirScoresAndAnOpenOneIsChangedInItsDialog() throws Exception {
        predictBothMatchesAndViewThePlayedOne();

        MatchPredictorListActivity screen = Robolectric.buildActivity(MatchPredictorListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // newest first: m2 open to edit, m1 locked in; both show the saved 2-1
        FootballStandIn.await(() -> "Edit prediction".equals(text(list, 0, R.id.lv_section_bottom)) && "1".equals(text(list, 1, R.id.away_score_user)));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.container_no_content).getVisibility());
        assertEquals("2", text(list, 0, R.id.home_score_user));
        View played = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, played.findViewById(R.id.container_bottom_locked_in).getVisibility());
        // Tapping the locked-in card must open nothing, so there is still no latest dialog.
        played.findViewById(R.id.main_container).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // Only the open card opens the prediction dialog.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_container).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WbaScorePredictorView predictor = dialog.findViewById(R.id.wba_scorepredictor_view);
        // the pickers report the scores the fan scrolls to
        predictor.getNumberPicker_home().getListerner().onValueSelected("0");
        predictor.getNumberPicker_away().getListerner().onValueSelected("3");
        predictor.getContainer_button_save().performClick();
        // Saving closes the dialog and rebinds the card, shown by the away score changing to 3.
        FootballStandIn.await(() -> !dialog.isShowing() && "3".equals(text(list, 0, R.id.away_score_user)));
        assertFalse(dialog.isShowing());
        assertEquals("0", text(list, 0, R.id.home_score_user));
        // With 0-3 the stored winner becomes away, even though the first save sent home.
        assertEquals("away", standIn.server.store.prediction("score", "m2", FootballStandIn.FAN)
                .getAsJsonObject().getAsJsonObject("prediction").get("winner").getAsString());
    }

    @Test
    public void aPredictedMatchWithoutADateIsListedAfterTheDatedOnes() throws Exception {
        predictBothMatchesAndViewThePlayedOne();
        // the next match's date is not set yet
        MatchRepository2.getInstance(standIn.context).findMatchByKey("m2").getMatchInfo().setDate(null);

        MatchPredictorListActivity screen = Robolectric.buildActivity(MatchPredictorListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Waits for two bound cards; the card at position 1 having an away score shows both are
        // laid out.
        FootballStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && text(list, 1, R.id.away_score_user) != null);
        // the played match first, the undated one after it
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container_bottom_locked_in).getVisibility());
        assertEquals("1", text(list, 1, R.id.away_score_user));
        // the date order answers the same for either order of the pair
        MatchRepository.MatchDateComparator byDate = new MatchRepository.MatchDateComparator();
        MatchHeaderItem dated = new MatchHeaderItem(MatchRepository2.getInstance(standIn.context).findMatchByKey("m1"));
        MatchHeaderItem undated = new MatchHeaderItem(MatchRepository2.getInstance(standIn.context).findMatchByKey("m2"));
        // For this dated/undated pair, swapping the arguments only flips the sign of the result,
        // so a null date is placed the same way whichever side it is on.
        assertEquals(-byDate.compare(undated, dated), byDate.compare(dated, undated));
    }

    @Test
    public void aPredictionLockedInAtKickOffNoLongerOpensTheDialog() throws Exception {
        standIn.startApp();
        standIn.signIn();
        AuthToken token = AppManager.instance.getAuthToken().blockingFirst();
        boolean[] saved = new boolean[1];
        // Only m2 is predicted here, so the list has a single card at position 0.
        new AuthTokenRequest(new ScorePredictionManager(standIn.context), "m2", FootballStandIn.FAN, 2, 1, "home", new ScorePredictionManager.PredictionListener() {
            @Override public void onSuccess() { saved[0] = true; }
            @Override public void onError() { }
        }).invoke(token);
        FootballStandIn.await(() -> saved[0]);
        ActivityController<MatchPredictorListActivity> screen = Robolectric.buildActivity(MatchPredictorListActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recyclerview);
        // m2 is still ahead, so the card first shows the Edit prediction label.
        FootballStandIn.await(() -> "Edit prediction".equals(text(list, 0, R.id.lv_section_bottom)));

        // m2 kicks off while the fan is on another screen; back on this one its prediction is locked in
        MatchRepository2.getInstance(standIn.context).findMatchByKey("m2").getMatchInfo().setMatch_Date(LocalDateTime.now().minusMinutes(5));
        // Pausing and resuming rebuilds the list; with kick-off five minutes in the past, m2's
        // card is now locked in.
        screen.pause().resume();
        FootballStandIn.await(() -> list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.container_bottom_locked_in).getVisibility() == View.VISIBLE);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_container).performClick();
        // No dialog was shown in this test, so a null latest dialog shows that the tap on the
        // locked card opened none.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
