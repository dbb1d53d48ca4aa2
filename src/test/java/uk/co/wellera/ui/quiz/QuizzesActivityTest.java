package uk.co.wellera.ui.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import uk.co.wellera.ClubApplication;
import uk.co.wellera.R;
import uk.co.wellera.StandInStart;
import uk.co.wellera.ui.more.QuizzesActivity;
import uk.co.wellera.ui.news.NewsStandIn;

/** The quizzes screen lists the stand-in timeline's quizzes; tapping a card opens that quiz. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClubApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class QuizzesActivityTest {

    /**
     * LazyApplication.ON defers creating the application until it is first used, so
     * StandInStart.start runs before the screen is built.
     */
    @After
    public void tearDown() {
        StandInStart.stop();
    }

    @Test
    public void theTimelinesQuizIsListedAndOpens() throws Exception {
        StandInStart.start();
        QuizzesActivity screen = Robolectric.buildActivity(QuizzesActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        NewsStandIn.await(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView makes no view holders until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Home Park quiz", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lv_title)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), open.getComponent().getClassName());
        // the quiz screen finds the quiz by its id in the timeline: its one question and the summary
        RecyclerView cards = Robolectric.buildActivity(QuizActivity.class, open).setup().get().findViewById(R.id.recycler_view);
        // The adapter can still be null while the quiz loads, so it is checked before the count.
        NewsStandIn.await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
    }
}
