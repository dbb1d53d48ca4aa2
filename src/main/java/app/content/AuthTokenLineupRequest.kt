package app.content

import app.fensatro.profile.ConsumerAdapter
import app.network2.ResponseListener
import data.api.EnvironmentApiClient
import data.api.PollsAndPredictionsApi
import io.reactivex.schedulers.Schedulers
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

/**
 * Submits the chosen line-up and formation for the match as the signed-in user, with the user's
 * bearer token. The stored answer is kept for the user and set on the presenter.
 */
class AuthTokenLineupRequest(
    private val presenter: LineupPredictionPresenter,
    private val matchId: String,
    private val userId: String,
    private val lineup: List<Long>,
    private val formation: String,
    private val listener: ResponseListener?,
    private val callback: LineupPredictionPresenter.LineupListener?
) : (AuthToken) -> Unit {

    override fun invoke(token: AuthToken) {
        val service = EnvironmentApiClient(presenter.context).createService(listener) as PollsAndPredictionsApi
        service.submitLineupPrediction("Bearer ${token.accessToken}", matchId, userId, Prediction(lineup, formation))
            .subscribeOn(Schedulers.io())
            // The answer is stored for the user before the presenter gets it.
            .doOnNext { presenter.database.insertLineupPrediction(it, userId) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                ConsumerAdapter(0, LineupPredictionSaveHandler(presenter, callback)),
                ConsumerAdapter(0, LineupPredictionErrorHandler(callback)),
                RunnableDispatcher(0, presenter, callback)
            )
    }
}
