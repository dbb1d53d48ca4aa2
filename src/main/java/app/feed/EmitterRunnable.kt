/*
 * Completion action whose behaviour depends on kind: kinds 0 and 1 complete the target emitter,
 * and any other kind tells a poll listener that the poll is inactive.
 */
package app.feed

import app.content.PollController
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Action

class EmitterRunnable(val target: Any, val kind: Int) : Action {

    override fun run() {
        when (kind) {
            0 -> {
                // The cast throws if target doesn't match the kind.
                val emitter = target as ObservableEmitter<*>
                emitter.onComplete()
            }
            1 -> {
                val emitter = target as ObservableEmitter<*>
                emitter.onComplete()
            }
            else -> {
                val listener = target as PollController.PollCheckListener
                listener.onPollInactive()
            }
        }
    }
}
