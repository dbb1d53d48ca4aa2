package app.content

import app.fensatro.profile.ConsumerAdapter
import data.api.EnvironmentApiClient
import data.api.PollsAndPredictionsApi
import io.reactivex.schedulers.Schedulers
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Prediction
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

/**
 * Submits a score prediction for the match as the signed-in user: the scores and winner go with
 * the user's bearer token (an empty authorization when no token is given). The stored answer is
 * kept for the user and shown on the manager.
 */
class AuthTokenRequest(
    private val presenter: ScorePredictionManager,
    private val matchId: String,
    private val userId: String,
    private val home: Int,
    private val away: Int,
    private val outcome: String,
    private val callback: ScorePredictionManager.PredictionListener?
) : (Any?) -> Any? {

    override fun invoke(token: Any?): Any? {
        val authorization = (token as AuthToken?)?.let { "Bearer ${it.accessToken}" } ?: ""
        val service = EnvironmentApiClient(presenter.context).createService(null) as PollsAndPredictionsApi
        service.submitScorePrediction(authorization, matchId, userId, Prediction(home, away, outcome))
            .subscribeOn(Schedulers.io())
            // The answer is stored for the user before it is shown.
            .doOnNext { presenter.api?.insertScorePrediction(it, userId) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                ConsumerAdapter(11, ScorePredictionLoadedHandler(presenter, callback)),
                ConsumerAdapter(8, ScorePredictionErrorForwarder(callback)),
                CallbackRunnable(presenter, 0)
            )
        return Unit
    }
}
