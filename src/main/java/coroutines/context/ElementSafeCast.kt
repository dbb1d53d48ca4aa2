/*
 * Casts a context element to CloseableContextKey and gives null for any other element type.
 */
package coroutines.context

import kotlin.coroutines.CoroutineContext

internal object ElementSafeCast : Function1<CoroutineContext.Element, CloseableContextKey?> {

    override fun invoke(element: CoroutineContext.Element): CloseableContextKey? = element as? CloseableContextKey
}
