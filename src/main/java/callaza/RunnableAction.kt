/*
 * Adapts a Runnable to a Kotlin function that runs it on invoke.
 */
package callaza

public class RunnableAction(private val runnable: Runnable) : () -> Unit {
    override fun invoke() {
        runnable.run()
    }
}
