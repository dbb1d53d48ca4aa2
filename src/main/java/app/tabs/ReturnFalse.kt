/*
 * A shared, stateless function object whose every invocation returns false.
 */
package app.tabs

object ReturnFalse : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
