package callaza

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.handleCoroutineException
import io.reactivex.ObservableEmitter
import io.reactivex.plugins.RxJavaPlugins

/**
 * Body of the coroutine behind Flow<T>.asObservable.
 */
@OptIn(InternalCoroutinesApi::class)
internal class AsObservableCoroutine<T : Any>(private val flow: Flow<T>, private val emitter: ObservableEmitter<T>) : suspend (CoroutineScope) -> Unit {
    /**
     * Normal end and cancellation both complete the emitter. Other errors go to tryOnError; if the
     * emitter refuses them they go to RxJavaPlugins.onError, and if that hook throws, its exception is
     * suppressed on the original and passed to the coroutine's handler.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val co = emitter
        try {
            flow.collect(EmitterCollector(co))
            co.onComplete()
        } catch (exception: Throwable) {
            if (exception is kotlinx.coroutines.CancellationException) {
                co.onComplete()
            } else {
                if (co.tryOnError(exception)) {
                    // that's okay, error was delivered to the observer
                } else {
                    val context = scope.coroutineContext
                    try {
                        RxJavaPlugins.onError(exception)
                    } catch (e: Throwable) {
                        exception.addSuppressed(e)
                        handleCoroutineException(context, exception)
                    }
                }
            }
        }
    }

    /**
     * Each collected value is forwarded straight to onNext.
     */
    internal class EmitterCollector<T : Any>(private val emitter: ObservableEmitter<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            emitter.onNext(value)
        }
    }
}
