/*
 * Forwards a failure to the lineup prediction emitter as its error, but only while that emitter is
 * still not disposed.
 */
package app.feed3

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

class LineupErrorHandler(
    private val emitter: ObservableEmitter<LineupPredictionData>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onError(error)
        }
    }
}
