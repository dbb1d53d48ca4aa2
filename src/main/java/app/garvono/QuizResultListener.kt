/*
 * Opens a single quiz when an action message with code 120 arrives, passing the quiz id and a
 * source label as string extras. Every other code is ignored.
 */
package app.garvono

import android.content.Intent
import app.fensatro.model.ResponseMessage
import app.feed2.FieldReferenceChange
import app.peltavio.adapter.ActionListener
import uk.co.wellera.ui.more.QuizzesActivity
import uk.co.wellera.ui.quiz.QuizActivity

class QuizResultListener(private val activity: QuizzesActivity) : ActionListener {
    override fun onAction(message: ResponseMessage?) {
        // A null message throws here, and a code-120 message must be a FieldReferenceChange, or
        // the cast fails.
        when (message!!.code) {
            120 -> {
                val nid = (message as FieldReferenceChange).fieldReference.nid
                if (nid != null) {
                    // The nid goes through Long before becoming a string, so the extra holds its
                    // whole-number form.
                    val quizId = nid.toLong().toString()
                    val startIntent = Intent(
                        activity,
                        QuizActivity::class.java
                    )
                    startIntent.putExtra("arg_quiz_id", quizId)
                    startIntent.putExtra(
                        "arg_source_activity",
                        "Quizzes"
                    )
                    activity.startActivity(startIntent)
                }
            }
        }
    }
}
