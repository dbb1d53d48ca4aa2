/*
 * Error handler that drops any failure; INSTANCE is a shared copy.
 */
package app.feed

class IgnoreErrorAction: (Throwable) -> kotlin.Unit {

    override fun invoke(error: Throwable) {
    }

    companion object {
        val INSTANCE = IgnoreErrorAction()
    }
}
