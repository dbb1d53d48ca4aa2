package app.content

/**
 * Error handler that ignores the error.
 */
object IgnoreErrorHandler : (Any?) -> Unit {
    /**
     * Any error is swallowed; nothing is logged or rethrown.
     */
    override fun invoke(error: Any?) {}
}
