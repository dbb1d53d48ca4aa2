/*
 * Exercises the coroutine-to-RxJava bridges. A Flow is wrapped as an Observable through
 * AsObservableCoroutine, a scheduled task runs through ScheduleDirectCoroutine and ScheduleTask,
 * and DisposeOnCancel is attached to a job's completion. The observe helper is the glue: each
 * subscription launches one coroutine that feeds the emitter, and disposing the subscription
 * cancels that job. A failing scheduled task is expected to reach RxJavaPlugins' global error
 * handler, so the test installs a handler and resets it afterwards.
 */
package callaza

import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class RxBridgesTest {

    /**
     * Dispatchers.Unconfined runs the coroutine at once on the subscribing thread, so test() sees
     * every emission synchronously. CoroutineStart.ATOMIC makes the coroutine start even if it is
     * cancelled before it begins, so the emitter is always reached.
     */
    private fun <T : Any> Flow<T>.observe(): Observable<T> = Observable.create { emitter ->
        val job = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.ATOMIC, AsObservableCoroutine(this, emitter))
        // Disposing the Rx subscription cancels the job; this is the only path by which
        // cancellation travels from Rx back into the flow.
        emitter.setCancellable { job.cancel() }
    }

    @Test
    fun flowBecomesObservable() {
        flowOf(1, 2, 3).observe().test().assertResult(1, 2, 3)
        val failure = IOException()
        // The flow emits 1 and then throws, so the observable must deliver the value first and
        // then the same exception object as onError.
        flow { emit(1); throw failure }.observe().test().assertValues(1).assertError(failure)
    }

    @Test
    fun scheduledTaskRunsUnlessDisposedAndReportsFailures() = runBlocking {
        val runs = mutableListOf<String>()
        val live = Disposables.empty()
        // Each launch is joined before the next one starts, so runs fills in order. The task built
        // with an already-disposed Disposable must not run its Runnable, which leaves only "live".
        launch(block = ScheduleDirectCoroutine(ScheduleTask(live, coroutineContext, Runnable { runs += "live" }))).join()
        launch(block = ScheduleDirectCoroutine(ScheduleTask(Disposables.disposed(), coroutineContext, Runnable { runs += "disposed" }))).join()
        assertEquals(listOf("live"), runs)

        // A failing task goes to RxJavaPlugins' error handler.
        val reported = mutableListOf<Throwable>()
        // The error handler is process-wide. The finally block resets it so that a failing
        // assertion cannot leave this handler installed for other tests.
        RxJavaPlugins.setErrorHandler { reported += it }
        try {
            // invoke() runs the task directly on this thread. The thrown exception has to be
            // caught and routed to the handler; otherwise it would escape here and fail the test.
            ScheduleTask(live, coroutineContext, Runnable { throw IllegalStateException() }).invoke()
        } finally {
            RxJavaPlugins.reset()
        }
        assertTrue(reported.single() is IllegalStateException)

        // The job's completion disposes the disposable.
        val disposable = Disposables.empty()
        // The job completes normally rather than being cancelled, yet the disposable must be
        // disposed by the time join returns, because the handler was registered before join.
        launch { }.apply { invokeOnCompletion(DisposeOnCancel(disposable)) }.join()
        assertTrue(disposable.isDisposed)
    }
}
