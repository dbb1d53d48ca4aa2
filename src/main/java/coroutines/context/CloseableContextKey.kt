package coroutines.context

import kotlinx.coroutines.CoroutineDispatcher
import java.io.Closeable

/**
 * A [CoroutineDispatcher] that can be closed.
 */
public abstract class CloseableContextKey : CoroutineDispatcher(), Closeable
