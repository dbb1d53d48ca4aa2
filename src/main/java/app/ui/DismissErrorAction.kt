/*
 * Error handler that accepts any Throwable and ignores it, with one shared instance reused.
 */
package app.ui

import kotlin.jvm.internal.Lambda

public final class DismissErrorAction : Lambda<Unit>(1), (Throwable) -> Unit {
    companion object {
        @JvmField
        val instance = DismissErrorAction()
    }

    override fun invoke(it: Throwable): Unit {
        return Unit
    }
}
