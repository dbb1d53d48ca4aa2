/*
 * Exercises two card binders without a running screen. Poll choice views are paired with results
 * by id, and PollPresenter writes each result's percentage into the matching view's label. The
 * quiz summary holder is inflated from its layout and filled by QuizResultBinder, which takes the
 * score as strings and writes both the lead line and the share message.
 */
package app.peltavio.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.content.QuizSession;
import app.quiz.QuizCarouselAdapter;
import app.quiz.QuizFragment;
import app.ui.PollPresenter;
import app.ui.QuizResultBinder;
import app.ui.QuizState;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult;
import uk.co.wellera.R;
import uk.co.zenvetor.club_widgets.WbaPollCardElement;

/** Poll cards show each choice's share as its bar; the quiz summary picks the phrase band of the score. */
@RunWith(RobolectricTestRunner.class)
public class FeedCardsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pollBarsShowTheSharesAndTheQuizSummaryTheScoreBand() {
        LinearLayout choices = new LinearLayout(context);
        WbaPollCardElement keeper = new WbaPollCardElement(context);
        // These ids equal the PollResult ids set below; the assertions check that each view
        // received its own result's share, 75% and 25%.
        keeper.setChoice_id(51L);
        WbaPollCardElement striker = new WbaPollCardElement(context);
        striker.setChoice_id(52L);
        choices.addView(keeper);
        choices.addView(striker);
        PollResult a = new PollResult();
        a.setId(51L);
        a.setPercentage(75);
        a.setUser_choice_id(51L);
        PollResult b = new PollResult();
        b.setId(52L);
        b.setPercentage(25);
        new PollPresenter(context).showResults(choices, Arrays.asList(a, b), false);
        assertEquals("75%", keeper.getLv_vote_percentage().getText().toString());
        assertEquals("25%", striker.getLv_vote_percentage().getText().toString());

        // 3 right answers of 3 is the top band, 0 of 3 the bottom one
        QuizSession session = new QuizSession(null, "6001");
        // A listener that does nothing, since the test reads only the summary views.
        QuizFragment.QuizListener none = new QuizFragment.QuizListener() {
            @Override public void onShare(String message) { }
            @Override public void onRetry() { }
            @Override public void onFinish() { }
        };
        QuizCarouselAdapter adapter = new QuizCarouselAdapter(new ArrayList<>(), session, null, none, false);
        // SummaryHolder is an inner class, so it must be created through an adapter instance with
        // adapter.new.
        QuizCarouselAdapter.SummaryHolder summary = adapter.new SummaryHolder(
                LayoutInflater.from(context).inflate(R.layout.view_quiz_carousel_summary_item, null));
        // Kotlin's mutable box; the binder stores the share message it builds in share.element.
        Ref.ObjectRef<String> share = new Ref.ObjectRef<>();
        QuizResultBinder binder = new QuizResultBinder(new Ref.ObjectRef<>(), new Ref.ObjectRef<>(), summary,
                new QuizState(session, false), context, share);
        // Right answers come first, then the number of questions, so this pair is 3 of 3.
        binder.invoke(Arrays.asList("3", "3"));
        // The lead line is drawn from a string array, so the test checks membership rather than
        // one exact phrase.
        assertTrue(Arrays.asList(context.getResources().getStringArray(R.array.quiz_phrases_band_3_lead_line))
                .contains(summary.getLeadTextLabel().getText().toString()));
        assertEquals("I answered 3 out of 3 correctly on the Club Quiz.", share.element);
        // 0 of 3 must fall in band 1, the bottom band.
        binder.invoke(Arrays.asList("0", "3"));
        assertTrue(Arrays.asList(context.getResources().getStringArray(R.array.quiz_phrases_band_1_lead_line))
                .contains(summary.getLeadTextLabel().getText().toString()));
    }
}
