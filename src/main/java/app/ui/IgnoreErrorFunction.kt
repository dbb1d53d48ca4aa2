/*
 * Takes any throwable and does nothing with it; INSTANCE is the only instance, since the
 * constructor is private.
 */
package app.ui

class IgnoreErrorFunction private constructor() : (Throwable) -> Unit {
    @Override
    override fun invoke(e: Throwable) {
        // Errors are ignored
    }

    companion object {
        val INSTANCE = IgnoreErrorFunction()
    }
}
