/*
 * Forwards a received question number to the answer bars, when present, along with the stored
 * answer flags and the total parsed as an integer.
 */
package app.ui

import uk.co.zenvetor.club_widgets.WbaQuizAnswerBars

class QuizAnswerSetter(val answerBars: WbaQuizAnswerBars?,
                       val bars: List<Boolean>,
                       val totalAnswers: String
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val question: Int? = p1 as Int?
        answerBars?.let { it.setAnswerList(bars,totalAnswers.toInt(),question) }
    }



}
