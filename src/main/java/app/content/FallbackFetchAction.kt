package app.content

import app.network2.ResponseListener
import dispatch.DispatchScheduler
import kotlin.jvm.internal.Ref
import schedulers.SchedulerProvider

/**
 * Error handler that saves the lineup through the database whatever the throwable, with an empty
 * fourth argument.
 */
class FallbackFetchAction(
    val repository: LineupPredictionPresenter,
    val id: String,
    val token: String,
    val type: Ref.ObjectRef<String>,
    val source: List<Long>,
    val playerList: String,
    val player: ResponseListener,
    val callback: LineupPredictionPresenter.LineupPredictionCallback?
) : (Throwable) -> Unit {
    /**
     * The result is observed on the dispatch scheduler rather than the main one.
     */
    override fun invoke(p1: Throwable) {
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
            ?.observeOn(DispatchScheduler.scheduler())?.subscribe(
                LineupPredictionLoadedHandler(
                    repository,
                    callback
                ),
                LineupPredictionErrorForwarder(
                    callback
                ),
                CompletionRunnable(0, repository, callback)
            )
    }
}
