/*
 * Turns an auth token into a Bearer header and uses it to fetch the prediction list for one id,
 * handing the list or any error to the optional callback.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import app.fensatro.profile.ConsumerAdapter
import schedulers.SchedulerProvider

class AuthTokenFetchAction(
    val repository: PredictionManager,
    val id: String,
    val callback: PredictionManager.ScoreListCallback?
) : (AuthToken) -> Unit {
    override fun invoke(p1: AuthToken) {
        val authString = "Bearer ${p1.accessToken}"
        // With a null api nothing is requested and the callback is never called.
        repository.api?.fetchPredictionList(id, "", authString)
            ?.subscribeOn(SchedulerProvider.io)
            ?.observeOn(SchedulerProvider.main)
            ?.subscribe(
                ConsumerAdapter(0, ListCallbackFunction(callback)),
                ConsumerAdapter(0, ErrorCallbackAction(callback))
            )
    }
}
