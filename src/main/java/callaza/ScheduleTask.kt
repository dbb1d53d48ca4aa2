/*
 * Wraps a disposable, a coroutine context and a Runnable as a suspending no-argument function
 * whose every invocation passes all three to scheduleTask.
 */
package callaza

import io.reactivex.disposables.Disposable
import kotlin.coroutines.CoroutineContext

/**
 * Suspending reference that runs [task] through scheduleTask.
 */
internal class ScheduleTask(disposable: Disposable, private val context: CoroutineContext, private val task: Runnable)
    : suspend () -> Unit {
    private val disposable: Disposable = disposable

    override suspend fun invoke() {
        scheduleTask(disposable, context, task)
    }
}
