/*
 * Checks two custom widgets under Robolectric. A square card built from an attribute set should
 * show its title, motto and a right arrow. A quiz answer bar should draw one dot per question,
 * each coloured by the result for that question.
 */
package uk.co.zenvetor.club_widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import uk.co.wellera.R;

@RunWith(RobolectricTestRunner.class)
public class ClubWidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The card reads its attributes through the numbered ids of app.stats.ThemeAttrs. */
    @Test
    public void squareCardTakesTitleMottoAndLinkFromItsAttributes() {
        // The attributes come from a built set rather than a layout, so the two-argument
        // constructor is the only path that reads them; cardLink given as "true" is what turns the
        // arrow on.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cardTitle, "Club info")
                .addAttribute(R.attr.cardMotto, "All about the club")
                .addAttribute(R.attr.cardLink, "true")
                .build();
        WbaSquareCard card = new WbaSquareCard(context, attrs);
        assertEquals("Club info", card.getLv_title().getText().toString());
        assertEquals("All about the club", card.getLv_title_motto().getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.iw_right_arrow).getVisibility());

        // With no attribute set the link flag falls back to off, which is why the arrow is GONE
        // here.
        WbaSquareCard plain = new WbaSquareCard(context);
        assertEquals(View.GONE, plain.findViewById(R.id.iw_right_arrow).getVisibility());
    }

    /** One dot per question: right answers in the fill colour, wrong ones red, the current question claret. */
    @Test
    public void quizAnswerBarsColourEachQuestion() {
        WbaQuizAnswerBars bars = new WbaQuizAnswerBars(context);
        // Two answers for four questions, with the current index at 2. Index 0 is right, so
        // fill_primary; 1 is wrong, so red; 2 is current, so claret; 3 has no answer yet, so
        // transparent.
        bars.setAnswerList(Arrays.asList(true, false), 4, 2);
        // The dot count follows the question total (4), not the number of answers given (2).
        assertEquals(4, bars.getRootView().getChildCount());
        assertEquals(ContextCompat.getColor(context, R.color.fill_primary), dotColour(bars, 0));
        assertEquals(ContextCompat.getColor(context, R.color.fill_red), dotColour(bars, 1));
        assertEquals(ContextCompat.getColor(context, R.color.claret), dotColour(bars, 2));
        assertEquals(ContextCompat.getColor(context, R.color.transparent), dotColour(bars, 3));
        // The current question's dot is also drawn taller than an answered one.
        assertTrue(bars.getRootView().getChildAt(2).getLayoutParams().height
                > bars.getRootView().getChildAt(0).getLayoutParams().height);
    }

    /**
     * Reads the paint colour of a dot's ShapeDrawable; a dot backed by any other drawable makes
     * the cast throw ClassCastException.
     */
    private static int dotColour(WbaQuizAnswerBars bars, int index) {
        ImageView dot = (ImageView) bars.getRootView().getChildAt(index);
        return ((ShapeDrawable) dot.getDrawable()).getPaint().getColor();
    }
}
