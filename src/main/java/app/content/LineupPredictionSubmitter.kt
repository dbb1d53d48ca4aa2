/*
 * Runs once an AuthToken arrives and builds a Bearer header from its access token. If the
 * presenter has a database, it fetches the lineup prediction on the io scheduler and handles the
 * results on main.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import app.fensatro.profile.ConsumerAdapter
import schedulers.SchedulerProvider

/**
 * Handler for submitting a lineup prediction with the given auth token.
 */
class LineupPredictionSubmitter(
    private val repository: LineupPredictionPresenter,
    private val matchId: String,
    private val lineupId: String
) : (Any?) -> Unit {
    private val callback: LineupPredictionPresenter.LineupListener? = null

    override fun invoke(tokenData: Any?) {
        val token = tokenData as AuthToken
        val auth = "Bearer ${token.accessToken}"
        val api = repository.database
        if (api != null) {
            // Success is stored via LineupPredictionSaveHandler, errors go to
            // LineupPredictionErrorHandler, and completion goes to RunnableDispatcher. With no
            // database, nothing is requested.
            api.fetchLineupPrediction(matchId, lineupId, "", auth)
                .subscribeOn(SchedulerProvider.io)
                .observeOn(SchedulerProvider.main)
                .subscribe(
                    ConsumerAdapter(0, LineupPredictionSaveHandler(repository, callback)),
                    ConsumerAdapter(0, LineupPredictionErrorHandler(callback)),
                    RunnableDispatcher(0, repository, callback)
                )
        }
    }
}
