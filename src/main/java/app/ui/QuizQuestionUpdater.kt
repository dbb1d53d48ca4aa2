/*
 * Updates the quiz question header from a two-item list holding the question index and the total.
 * It fades out the animated view once the session's last question is reached, and rebinds the
 * answer bars to the session's quizComplete stream.
 */
package app.ui

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.zenvetor.club_widgets.WbaQuizAnswerBars

class QuizQuestionUpdater(val quizHolder: ui.QuizPresenter,
                          val quizQuestionTv: LabelView?,
                          val quizCountTv: LabelView?,
                          val quizTitle: LabelView?,
                          val quizAnimateOut: View?,
                          val answerBars : WbaQuizAnswerBars?
) : (Any?) -> Unit {

    private var completeSubscription: Disposable? = null

    override fun invoke(p1: Any?) {

        // Items 0 and 1 are converted with toString, so a null item or a null list shows as
        // "null". For example, ["3","10"] shows 3 and /10. The title counts from session.question
        // plus one instead of using the index.
        val question = p1 as List<String?>?
        val index = question?.get(0).toString()
        val total = question?.get(1).toString()

        quizQuestionTv?.text = index
        quizCountTv?.text = "/" + total
        quizTitle?.text = "Question " + (quizHolder.session.question + 1) + " OF " + total

        val quiz = quizHolder.session
        // Fade out once the last answered question is the current one
        if(quiz.lastQuestion != 0 && quiz.lastQuestion == quiz.question){
            quizAnimateOut?.let {
                it.animate()?.alpha(0F)
                    ?.setDuration(200)
                    ?.setListener(HideOnAnimationEndListener(it))
                    ?.start()
            }
        }else{
            // Restores full opacity and visibility in case an earlier call faded and hid the view.
            quizAnimateOut?.let {
                it.alpha = 1F
                it.visibility = View.VISIBLE
            }
        }
        // Each call replaces the previous subscription to quizComplete.
        completeSubscription?.dispose()
        // The setter captures this call's answerList reference and total string, and runs on the
        // main thread for each quizComplete emission.
        completeSubscription = quizHolder.session.quizComplete.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                QuizAnswerSetter(answerBars, quizHolder.session.answerList,total)::invoke
            )
    }


}
