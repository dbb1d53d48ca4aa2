package coroutines.context

import coroutines.context.a0_2
import java.io.Closeable

/**
 * A [a0_2] that can be closed.
 */
public abstract class CloseableContextKey : a0_2(), Closeable
