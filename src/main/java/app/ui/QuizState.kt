package app.ui

import app.content.QuizSession

/**
 * What the quiz cards are drawn from: the running session and whether the dark sponsor artwork is
 * used.
 */
class QuizState(val session: QuizSession, val isDark: Boolean) {

    /** A choice's result: its "is correct" flag ("yes" for the right answer) and whether it was picked (1). */
    class AnswerState(val correct: String?, val answerFlag: Int)
}
