package app.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.AppManager;
import imageloading.PrefsHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollData;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote;
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;
import uk.co.zenvetor.club_database.ClubDatabase;

/** Voting in a poll as the poll card does, against the polls stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PollControllerTest {
    private ContentStandIn standIn;
    private final List<List<? extends PollResult>> results = new ArrayList<>();
    private final List<Integer> codes = new ArrayList<>();
    private final PollController.PollResultsListener resultsListener = (list, cached) -> results.add(list);
    private final PollController.UserChoiceListener choiceListener = codes::add;

    @Before
    public void setUp() throws Exception {
        standIn = new ContentStandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static List<Integer> percentages(List<? extends PollResult> list) {
        List<Integer> out = new ArrayList<>();
        for (PollResult r : list) out.add(r.getPercentage());
        return out;
    }

    private PollVote storedVote() {
        return ClubDatabase.getInstance(standIn.context).pollDao()
                .getPollVotesByPollId(7L).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void signedInVoteGoesWithTheBearerTokenIsStoredAndComesBackAsPercentages() throws Exception {
        AppManager session = standIn.signIn();
        AuthToken token = session.getAuthToken().blockingFirst();
        PollData poll = new PollData();
        poll.setNid(7L);
        poll.setFieldCcStatus("active");
        PollController controller = new PollController(standIn.context, poll);

        new AuthorizedVoteFunction(controller, 7L, 2L, ContentStandIn.FAN, resultsListener, choiceListener).invoke(token);
        ContentStandIn.await(() -> !results.isEmpty());
        assertEquals(List.of(0, 100, 0), percentages(results.get(0)));
        ContentStandIn.await(() -> storedVote() != null);
        assertEquals(ContentStandIn.FAN, storedVote().getUser_id());

        // A signed-out fan's first vote goes without a token or a user id: it is counted under the
        // guest uid that the answer hands back, which the app keeps for the fan's next votes.
        controller.fetchResults(7L, 3L, "", "", "", resultsListener, choiceListener);
        ContentStandIn.await(() -> results.size() == 2);
        assertEquals(List.of(0, 50, 50), percentages(results.get(1)));
        ContentStandIn.await(() -> PrefsHelper.getString(standIn.context, "user_uuid").startsWith("guest"));

        // A failed token fetch retries without a token, as the device's user id.
        // Votes 0, 1 and 2 give 33.3 and 66.7, rounded by the app to 33 and 67.
        new RetryVoteFunction(controller, 7L, 3L, "guest_1", "guest_1", resultsListener, choiceListener).invoke(new Throwable());
        ContentStandIn.await(() -> results.size() == 3);
        assertEquals(List.of(0, 33, 67), percentages(results.get(2)));
    }

    @Test
    public void anOpenPollsResultsAskedForWhileOfflineEndQuietly() throws Exception {
        // The poll card's poll is open, so the app asks for its results when its timer next runs.
        PollData poll = new PollData();
        poll.setNid(7L);
        poll.setFieldCcStatus("active");
        PollController controller = new PollController(standIn.context, poll);
        shadowOf((ConnectivityManager) standIn.context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<Throwable> unhandled = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            controller.getPollDatabase().submitPendingPolls();
            // the request's end (on a background thread) has a second to come
            for (int i = 0; i < 20 && unhandled.isEmpty(); i++) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // "not_connected" reaches the request's own handler, not the app's crash handler
            assertEquals(List.of(), unhandled);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
