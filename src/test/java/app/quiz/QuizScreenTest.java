package app.quiz;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.wellera.R;
import uk.co.wellera.ui.news.NewsStandIn;
import uk.co.wellera.ui.quiz.QuizActivity;
import uk.co.zenvetor.club_widgets.WbaQuizQuestionElement;

/** The stand-in timeline's two-question quiz: one card per question and the summary; a right answer is ticked and counted. */
@RunWith(RobolectricTestRunner.class)
public class QuizScreenTest {
    private NewsStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new NewsStandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void quizShowsItsQuestionsAndTicksARightAnswer() throws Exception {
        Intent open = new Intent(standIn.context, QuizActivity.class).putExtra("arg_quiz_id", "6001");
        QuizActivity screen = Robolectric.buildActivity(QuizActivity.class, open).setup().get();
        RecyclerView cards = screen.findViewById(R.id.recycler_view);
        // Two question cards plus the summary make three items; the list fills off the main
        // thread, so the count is polled.
        NewsStandIn.await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);
        assertEquals(111, cards.getAdapter().getItemViewType(2));
        cards.measure(0, 0);
        // RecyclerView binds no view holders until it is measured and laid out, so the holder
        // lookup below needs this pass.
        cards.layout(0, 0, 1080, 1920);
        ViewGroup choices = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container_choices);
        // "1886" (choice 611) is the right answer to "When was the club founded?"
        WbaQuizQuestionElement right = choices.findViewById(611);
        right.performClick();
        assertEquals(View.VISIBLE, right.getIw_icon().getVisibility());
        QuizFragment quiz = (QuizFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        // After one right answer the flags are exactly [true].
        assertEquals(Collections.singletonList(true), quiz.getViewModel().answerFlags);
        // the header counts the questions
        NewsStandIn.await(() -> "/2".contentEquals(((android.widget.TextView) screen.findViewById(R.id.lv_questions_count)).getText()));
    }
}
