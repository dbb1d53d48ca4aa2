package app.quiz

import app.ui.QuizState
import app.content.QuizSession
import app.feed2.CarouselItem
import uk.co.zenvetor.club_widgets.WbaQuizQuestionElement
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcChoice

/**
 * Class to show answer style on carousel item
 *
 * @param adapter Reference to the QuizCarouselAdapter instance
 * @param holder Reference to the QuizItemHolder instance
 * @param item Reference to the CarouselItem.QuizItem instance
 */
class AnswerStyleCallback(private val adapter: QuizCarouselAdapter,
                          private val holder: QuizCarouselAdapter.QuizItemHolder,
                          item: CarouselItem.QuizItem) : QuizSession.SessionCallback {

    /**
     * Applies the correct/wrong style to each choice view once the answer results arrive
     */
    override fun onAnswersResult(result: ArrayList<*>) {
        val quizState = adapter.quizState
        val answerContainer = holder.choicesContainer
        // Every result element must be a FieldCcChoice, or this cast throws.
        val answerMap = result.associate {choice->
            choice as FieldCcChoice
            choice.id to  QuizState.AnswerState(choice.fieldCcIsCorrect, choice.is_my_answer.toInt())
        }

        for (i in 0 until answerContainer.childCount) {
            val view = answerContainer.getChildAt(i) as WbaQuizQuestionElement
            // Choices with no matching result keep their current style.
            if (answerMap.containsKey(view.getId())) {
                // Only an exact, case-sensitive "yes" marks a choice CORRECT. Null or any other
                // value gives WRONG.
                val style = if (answerMap[view.id]?.correct.equals("yes", false))
                    WbaQuizQuestionElement.ElementStyle.CORRECT
                else
                    WbaQuizQuestionElement.ElementStyle.WRONG
                view.setElementStyle(style, answerMap[view.id]?.answerFlag)
            }

        }
        // The reveal is triggered only after every choice view has been styled. It is skipped when
        // no reveal callback was given.
        adapter.clickListener?.onRevealComplete()

    }
}
