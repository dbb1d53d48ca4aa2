package app.content

import app.feed2.CarouselItem
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.Quiz_entity
import subjects.ResultCallback

/**
 * Starts the session on a found quiz and hands the carousel its cards: one per question (with the
 * quiz's sponsor), then the score summary.
 */
class QuizMapper(
    private val items: ResultCallback<List<CarouselItem>>,
    private val session: QuizSession,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val quiz = value as Quiz_entity
        val questions = quiz.field_cc_questions ?: emptyList()
        session.start(questions)
        val cards = ArrayList<CarouselItem>(questions.size + 1)
        for (question in questions) {
            cards.add(CarouselItem.QuizItem(question, quiz.sponsor))
        }
        cards.add(CarouselItem.SummaryItem())
        items.onNext(cards)
    }
}
