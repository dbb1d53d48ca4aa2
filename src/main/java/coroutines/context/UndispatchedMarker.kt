package coroutines.context

import kotlin.coroutines.CoroutineContext

/**
 * The key kotlinx.coroutines puts in the context of every UndispatchedCoroutine. The library keeps
 * that object private, so it is looked up once by name.
 */
@Suppress("UNCHECKED_CAST")
internal val UndispatchedMarker: CoroutineContext.Key<CoroutineContext.Element> =
    Class.forName("kotlinx.coroutines.UndispatchedMarker").getDeclaredField("INSTANCE")
        .apply { isAccessible = true }
        .get(null) as CoroutineContext.Key<CoroutineContext.Element>
