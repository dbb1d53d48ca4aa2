package coroutines.context

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import coroutines.context.e2_2
import coroutines.context.f2_2
import coroutines.context.n0_2
import coroutines.context.x_2

internal fun CoroutineContext.combineContexts(context: CoroutineContext, preserveCloseableElements: Boolean): CoroutineContext {
    val leftContainsCloseableElements = this.fold(false, { acc, element -> acc || element is x_2<*> })
    val rightContainsCloseableElements = context.fold(false, {acc, element -> acc || element is x_2<*> })

    // With no x_2 element on either side, plain plus gives the same result.
    if (!leftContainsCloseableElements && !rightContainsCloseableElements) {
        return this.plus(context)
    }

    var mutContext = context

    // A left x_2 whose key is also on the right becomes A() and is dropped from mutContext, so it
    // is not added twice.
    return this.fold(EmptyCoroutineContext as CoroutineContext, {
            acc, element ->
        var receivedElement: CoroutineContext = element
        if (element is x_2<*>) {
            val elementFromContext = mutContext.get(element.key)
            if (elementFromContext != null) {
                receivedElement = element.A()
                mutContext = mutContext.minusKey(element.key)
            } else {
                receivedElement = if (preserveCloseableElements) element.m() else element
            }
        }
        acc.plus(receivedElement)
    }).let {
        // Leftover right elements are added last, so on equal keys they replace the left ones.
        // Their x_2 elements go through m().
        val preservedContext = if (rightContainsCloseableElements) {
            mutContext.fold(EmptyCoroutineContext as CoroutineContext, { acc, element ->
                val receivedElement = if (element is x_2<*>) {
                    element.m()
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

internal fun Continuation<*>.attachUndispatchedCaller(context: CoroutineContext, result: Any?): e2_2<*>? {
    return if (this !is CoroutineStackFrame) {// not a stack frame
        null
    } else if (context.get(f2_2) == null) {// no undispatched marker in the context
        null
    } else {
        var undispatchedCaller: e2_2<*>? = null
        var unconfinedContinuation: CoroutineStackFrame = this

        // Walks caller frames to the first e2_2. It stops at an n0_2 frame or at the end of the
        // chain.
        while (unconfinedContinuation !is n0_2) {
            unconfinedContinuation = unconfinedContinuation.callerFrame ?: break

            if (unconfinedContinuation is e2_2<*>) {
                undispatchedCaller = unconfinedContinuation
                break
            }
        }
        // The caller receives context and result only if one was found. Otherwise the result is
        // null.
        undispatchedCaller?.f0(context, result)
        undispatchedCaller
    }

}
