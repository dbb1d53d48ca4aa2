/*
 * Acts as an RxJava completion Action that calls updateOutcomeState on its owner, whatever the
 * tag.
 */
package app.content

class CallbackRunnable(private val owner: ScorePredictionManager, private val tag: Int) : io.reactivex.functions.Action {
    override fun run() {
        when(tag){
            0 -> owner.updateOutcomeState()
            else ->
                owner.updateOutcomeState()
        }
    }
}
