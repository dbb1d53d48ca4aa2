package callaza

import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.runInterruptible
import kotlin.coroutines.CoroutineContext

/**
 * Runs [task] unless [disposable] was disposed before; cancelling the coroutine interrupts the run.
 * A failure goes to RxJavaPlugins.onError; if that hook throws, its exception is suppressed on the
 * original and passed to the handler of [context]. Cancellation is not reported.
 */
@OptIn(InternalCoroutinesApi::class)
internal suspend fun scheduleTask(disposable: Disposable, context: CoroutineContext, task: Runnable) {
    if (disposable.isDisposed) return
    try {
        runInterruptible { task.run() }
    } catch (e: Throwable) {
        if (e is CancellationException) return
        try {
            RxJavaPlugins.onError(e)
        } catch (hookError: Throwable) {
            e.addSuppressed(hookError)
            handleCoroutineException(context, e)
        }
    }
}
