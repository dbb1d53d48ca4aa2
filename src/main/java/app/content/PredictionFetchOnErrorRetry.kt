package app.content

import kotlin.jvm.internal.Ref

/**
 * When the user's token cannot be had, the score prediction is submitted once more without one,
 * as the user id held in userIdRef.
 */
class PredictionFetchOnErrorRetry(
    private val presenter: ScorePredictionManager,
    private val matchId: String,
    private val userUuid: String,
    private val userIdRef: Ref.ObjectRef<String>,
    private val home: Int,
    private val away: Int,
    private val outcome: String,
    private val callback: ScorePredictionManager.PredictionListener?
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AuthTokenRequest(presenter, matchId, userIdRef.element ?: userUuid, home, away, outcome, callback).invoke(null)
    }
}
