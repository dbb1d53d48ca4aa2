/*
 * Runs the line-up predictor against the football server started by FootballStandIn. Both tests go
 * through pickFormationAndEleven, which starts the app, signs the fan in, opens the screen for
 * match m2, picks the 4-4-2 tile and taps eleven players, and then press the next/save button. One
 * test reads the prediction back from the server's store and reopens the screen to see it
 * restored. The other stops the server before the press and expects the failure dialog while the
 * screen stays open. setUp gives each test a new FootballStandIn, and tearDown stops it.
 */
package uk.co.wellera.ui.lineupPredictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uk.co.wellera.R;
import uk.co.wellera.ui.FootballStandIn;

@RunWith(RobolectricTestRunner.class)
public class LineupPredictionActivityTest {
    private FootballStandIn standIn;

    @Before
    public void setUp() throws Exception {
        // Each test gets a server on a free port, and the shared instances are cleared again, so
        // nothing carries over from an earlier test.
        standIn = new FootballStandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Walks two levels: each child of rows is cast to a ViewGroup holding tiles, and each tile
     * must contain an R.id.lv_title text. It returns the first tile whose title equals the text,
     * or null when none does. A child that is not a ViewGroup throws ClassCastException.
     */
    private static View tile(ViewGroup rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                View tile = row.getChildAt(j);
                if (title.contentEquals(((TextView) tile.findViewById(R.id.lv_title)).getText())) return tile;
            }
        }
        return null;
    }

    /** Signs in, opens the next match's line-up predictor, picks 4-4-2 and the first eleven players. */
    private LineupPredictionActivity pickFormationAndEleven() throws Exception {
        // startApp has to run first so match m2 and the squad are stored before the screen reads
        // them. signIn then makes the saved prediction belong to FootballStandIn.FAN, the key the
        // first test reads it back under.
        standIn.startApp();
        standIn.signIn();
        // The next match's line-up predictor card opens the screen with the match's legacy id.
        LineupPredictionActivity screen = open();
        ViewGroup formations = screen.findViewById(R.id.container_content);
        // The formation tiles arrive asynchronously, so the container is polled until it has
        // children before tile searches it.
        FootballStandIn.await(() -> formations.getChildCount() > 0);
        tile(formations, "4-4-2").performClick();
        // Idling the main looper runs the work the tile's click posted, after which the pager must
        // sit on page 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());

        // The players page lists the squad; eleven taps pick the line-up.
        RecyclerView[] players = new RecyclerView[1];
        FootballStandIn.await(() -> {
            players[0] = screen.findViewById(R.id.recyclerview);
            // The test waits for exactly 12 items; the loop below then taps positions 0 to 10.
            return players[0] != null && players[0].getAdapter().getItemCount() == 12;
        });
        for (int i = 0; i < 11; i++) {
            // Scrolling to the position and idling makes the RecyclerView bind a holder for it.
            // Without that, findViewHolderForAdapterPosition can return null for a row that has
            // not been laid out.
            players[0].scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            players[0].findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // The counter reading "11/11" shows the screen counted all eleven taps, not only that the
        // clicks were sent.
        FootballStandIn.await(() -> "11/11".contentEquals(((TextView) screen.findViewById(R.id.lv_lineup_counter)).getText()));
        assertEquals("4-4-2", ((TextView) screen.findViewById(R.id.lv_formation_pred)).getText().toString());
        return screen;
    }

    private LineupPredictionActivity open() {
        // Every call builds a new activity through its whole lifecycle, keyed by the same m2 that
        // startApp loaded.
        Intent open = new Intent(standIn.context, LineupPredictionActivity.class).putExtra("legacy_id", "m2");
        return Robolectric.buildActivity(LineupPredictionActivity.class, open).setup().get();
    }

    @Test
    public void aFormationAndElevenPlayersAreSubmittedForTheNextMatch() throws Exception {
        LineupPredictionActivity screen = pickFormationAndEleven();
        screen.findViewById(R.id.container_button_Next_Save).performClick();
        // The screen finishing is taken as the end of a successful save; only then is the server's
        // store read.
        FootballStandIn.await(screen::isFinishing);
        JsonObject saved = standIn.server.store.prediction("formationlineup", "m2", FootballStandIn.FAN).getAsJsonObject();
        // The server keeps the formation as "442", while the screen shows the label "4-4-2".
        assertEquals("442", saved.getAsJsonObject("prediction").get("formation").getAsString());
        assertEquals(11, saved.getAsJsonObject("prediction").getAsJsonArray("lineup").size());

        // Opened again, the screen shows the saved prediction: 4-4-2 selected, eleven of eleven.
        LineupPredictionActivity again = open();
        ViewGroup formations = again.findViewById(R.id.container_content);
        FootballStandIn.await(() -> formations.getChildCount() > 0);
        // On the reopened screen, a visible divider on the 4-4-2 tile is what marks it as the
        // selected formation.
        assertEquals(View.VISIBLE, tile(formations, "4-4-2").findViewById(R.id.divider).getVisibility());
        FootballStandIn.await(() -> "11/11".contentEquals(((TextView) again.findViewById(R.id.lv_lineup_counter)).getText())
                && "4-4-2".contentEquals(((TextView) again.findViewById(R.id.lv_formation_pred)).getText()));
    }

    @Test
    public void aFailedSubmitShowsTheFailureMessage() throws Exception {
        LineupPredictionActivity screen = pickFormationAndEleven();
        // Stopping the server before the press makes the submit request fail.
        standIn.server.stop();
        screen.findViewById(R.id.container_button_Next_Save).performClick();
        FootballStandIn.await(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.lineup_prediction_content_failed_message), message.getText().toString());
        // After the failure the activity is not finishing, so the picked line-up is still on
        // screen.
        assertFalse(screen.isFinishing());
    }
}
