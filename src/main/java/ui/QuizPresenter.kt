package ui

import app.content.QuizSession

/**
 * Holds the quiz session for the quiz screen's score header, with the screen's day or night
 * palette.
 */
class QuizPresenter(val session: QuizSession, val isNightMode: Boolean)
