/*
 * Runs when an earlier step fails. It ignores the error and saves the lineup through the
 * presenter's database instead, then reports success, failure and completion to the optional
 * lineup listener.
 */
package app.content

import app.fensatro.profile.ConsumerAdapter
import app.network2.ResponseListener
import kotlin.jvm.internal.Ref
import schedulers.SchedulerProvider

class FallbackFetchAction(
    val repository: LineupPredictionPresenter,
    val id: String,
    val token: String,
    val type: Ref.ObjectRef<String>,
    val source: List<Long>,
    val playerList: String,
    val player: ResponseListener,
    val callback: LineupPredictionPresenter.LineupListener?
) : (Throwable) -> Unit {
    /**
     * The result is observed on the computation scheduler rather than the main one.
     */
    override fun invoke(p1: Throwable) {
        // type is a shared mutable reference, so the value read here is whatever it holds when the
        // error arrives, not at construction; a null database skips the save and the listener
        // hears nothing.
        repository.database
            ?.saveLineup(
                id,
                token,
                type.element,
                "",
                source,
                playerList,
                player
            )
            ?.subscribeOn(SchedulerProvider.io)
            ?.observeOn(SchedulerProvider.computation)?.subscribe(
                ConsumerAdapter(0, LineupPredictionSaveHandler(
                    repository,
                    callback
                )),
                ConsumerAdapter(0, LineupPredictionErrorHandler(
                    callback
                )),
                RunnableDispatcher(0, repository, callback)
            )
    }
}
