package callaza

import io.reactivex.functions.Cancellable
import kotlinx.coroutines.Job

/** Cancels [job] when the Rx side is disposed. */
internal class JobCancellable(private val job: Job) : Cancellable {
    override fun cancel() {
        job.cancel()
    }
}
