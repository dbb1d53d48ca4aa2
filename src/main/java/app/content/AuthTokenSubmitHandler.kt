/*
 * Takes a freshly obtained auth token, uses it to fetch the score prediction for userId and
 * deviceId, and stores the result on the ScorePredictionManager before refreshing its outcome
 * state.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData

class AuthTokenSubmitHandler(
    private val repository: ScorePredictionManager,
    private val userId: String,
    private val deviceId: String
) : (AuthToken) -> Unit {
    private val callback: ScorePredictionManager.PredictionListener? = null
    override fun invoke(authToken: AuthToken) {
        // Example: accessToken abc gives the header Bearer abc.
        val authHeader: String = "Bearer " + authToken.accessToken
        val database = repository.api
        // Without an api, nothing is fetched and no listener is told.
        if (database != null) {
            val callback = this.callback
            database
                .fetchPrediction(userId, deviceId,
                    "",
                    authHeader
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(io.reactivex.functions.Consumer<ScorePredictionData> { body ->
                    repository.prediction = body
                    // Refreshed right after storing, so the outcome state reflects the new
                    // prediction; the completion action refreshes it once more.
                    repository.updateOutcomeState()
                    if (callback != null) callback.onSuccess()
                }, io.reactivex.functions.Consumer<Throwable> { t ->
                    if (callback != null) {
                        t.message
                        callback.onError()
                    }
                }, io.reactivex.functions.Action { repository.updateOutcomeState() })
        }
    }
}
