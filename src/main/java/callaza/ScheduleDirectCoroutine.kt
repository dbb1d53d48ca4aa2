package callaza

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched by scheduleDirect; runs the scheduled block.
 */
internal class ScheduleDirectCoroutine(private val block: suspend () -> Unit)
    : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope is ignored; only the stored block runs.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        block.invoke()
    }
}
