package app.feed3

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

/**
 * Forwards a failure to the score prediction emitter as its error, but only while that emitter is
 * still not disposed.
 */
class ScorePredictionErrorHandler(private val emitter: ObservableEmitter<ScorePredictionData>) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onError(throwable)
        }
    }
}
