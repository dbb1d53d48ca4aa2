@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)

package coroutines.context

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.UndispatchedCoroutine

internal fun CoroutineContext.combineContexts(context: CoroutineContext, preserveCloseableElements: Boolean): CoroutineContext {
    val leftContainsCloseableElements = this.fold(false, { acc, element -> acc || element is CopyableThreadContextElement<*> })
    val rightContainsCloseableElements = context.fold(false, {acc, element -> acc || element is CopyableThreadContextElement<*> })

    // With no CopyableThreadContextElement on either side, plain plus gives the same result.
    if (!leftContainsCloseableElements && !rightContainsCloseableElements) {
        return this.plus(context)
    }

    var mutContext = context

    // A left CopyableThreadContextElement whose key is also on the right is merged with it and is dropped from mutContext, so it
    // is not added twice.
    return this.fold(EmptyCoroutineContext as CoroutineContext, {
            acc, element ->
        var receivedElement: CoroutineContext = element
        if (element is CopyableThreadContextElement<*>) {
            val elementFromContext = mutContext.get(element.key)
            if (elementFromContext != null) {
                receivedElement = element.mergeForChild(elementFromContext)
                mutContext = mutContext.minusKey(element.key)
            } else {
                receivedElement = if (preserveCloseableElements) element.copyForChild() else element
            }
        }
        acc.plus(receivedElement)
    }).let {
        // Leftover right elements are added last, so on equal keys they replace the left ones.
        // Their CopyableThreadContextElement elements go through copyForChild().
        val preservedContext = if (rightContainsCloseableElements) {
            mutContext.fold(EmptyCoroutineContext as CoroutineContext, { acc, element ->
                val receivedElement = if (element is CopyableThreadContextElement<*>) {
                    element.copyForChild()
                } else {
                    element
                }

                acc.plus(receivedElement)
            })
        } else {
            mutContext
        }

        it.plus(preservedContext)
    }
}

internal fun Continuation<*>.attachUndispatchedCaller(context: CoroutineContext, result: Any?): UndispatchedCoroutine<*>? {
    return if (this !is CoroutineStackFrame) {// not a stack frame
        null
    } else if (context.get(UndispatchedMarker) == null) {// no undispatched marker in the context
        null
    } else {
        var undispatchedCaller: UndispatchedCoroutine<*>? = null
        var unconfinedContinuation: CoroutineStackFrame = this

        // Walks caller frames to the first UndispatchedCoroutine. It stops at a DispatchedCoroutine frame or at the end of the
        // chain.
        while (unconfinedContinuation !is DispatchedCoroutine<*>) {
            unconfinedContinuation = unconfinedContinuation.callerFrame ?: break

            if (unconfinedContinuation is UndispatchedCoroutine<*>) {
                undispatchedCaller = unconfinedContinuation
                break
            }
        }
        // The caller receives context and result only if one was found. Otherwise the result is
        // null.
        undispatchedCaller?.saveThreadContext(context, result)
        undispatchedCaller
    }

}
