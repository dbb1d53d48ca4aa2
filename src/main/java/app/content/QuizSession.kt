package app.content

import android.content.Context
import app.feed3.EventTimelineRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcQuestion
import subjects.ResultCallback

/**
 * One play of a quiz: its questions, the card on screen (a question, or the score summary after
 * the last one), and one flag per answered question (true for a right answer). Every change is
 * published through [publishCounts] to the screen's header and summary card.
 *
 * The quiz itself is looked up in the shared [QuizCache], which the session fills from the event
 * timeline when it starts.
 */
class QuizSession(val context: Context?, val quizId: String) {

    /** The shared cache the quiz is looked up in. */
    @JvmField
    val repository: QuizCache?

    /** The questions of the quiz, in order; set when the quiz is found. */
    @JvmField
    var questions: List<FieldCcQuestion> = emptyList()

    /** Index of the card on screen (the screen keeps it in step with the carousel). */
    @JvmField
    var correctCount = 0

    /** Index of the card the carousel settled on; moves the session to it. */
    @JvmField
    val countsSubject = ResultCallback<Int>()

    /** [number of the question on screen, question count], e.g. ["2", "5"]. */
    @JvmField
    val answersSubject = ResultCallback<List<String>>()

    /** [right answers, question count], e.g. ["3", "5"]. */
    @JvmField
    val results = ResultCallback<List<String>>()

    /** Index of the card on screen, for the header's answer bars. */
    @JvmField
    val quizComplete = ResultCallback<Int?>()

    /** One flag per answered question, in order: true for a right answer. */
    @JvmField
    val answerFlags = ArrayList<Boolean>()

    /** The card on screen. */
    @JvmField
    var question = 0

    /** Index of the summary card, i.e. the question count; 0 until the quiz is found. */
    @JvmField
    var lastQuestion = 0

    val answerList: List<Boolean>
        get() = answerFlags

    init {
        if (QuizCache.instance == null) {
            synchronized(QuizCache::class.java) {
                if (QuizCache.instance == null) {
                    QuizCache.instance = QuizCache()
                }
            }
        }
        repository = QuizCache.instance
        countsSubject.subscribe { index ->
            question = index
            publishCounts()
        }
        if (context != null) {
            if (EventTimelineRepository.instance == null) {
                synchronized(EventTimelineRepository::class.java) {
                    if (EventTimelineRepository.instance == null) {
                        EventTimelineRepository.instance = EventTimelineRepository(context)
                    }
                }
            }
            repository?.fill(EventTimelineRepository.instance.fetchTimeline())
        }
    }

    /**
     * Takes the quiz's questions; the summary card follows the last one.
     */
    fun start(quizQuestions: List<FieldCcQuestion>?) {
        questions = quizQuestions ?: emptyList()
        lastQuestion = questions.size
        answerFlags.clear()
        publishCounts()
    }

    /**
     * Publishes the header's question number and count, the score and the card on screen.
     */
    fun publishCounts() {
        val total = questions.size
        val number = if (question < total) question + 1 else total
        answersSubject.onNext(listOf(number.toString(), total.toString()))
        results.onNext(listOf(answerFlags.count { it }.toString(), total.toString()))
        quizComplete.onNext(question)
    }

    /**
     * The band of a score: 0 when fewer than a third of the answers were right, 2 when more than
     * two thirds were, 1 otherwise (and when either count is unknown or there are no questions).
     */
    fun compareCounts(correct: Int?, total: Int?): Int {
        if (correct == null || total == null || total <= 0) return 1
        return when {
            correct * 3 < total -> 0
            correct * 3 > total * 2 -> 2
            else -> 1
        }
    }

    /** Told the choices of the answered question, each marked with whether it was picked. */
    interface SessionCallback {
        fun onAnswersResult(result: ArrayList<*>)
    }
}
