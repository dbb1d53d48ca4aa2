package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import schedulers.SchedulerProvider

class AuthTokenFetchAction(
    val repository: PredictionRepository,
    val id: String,
    val callback: PredictionRepository.ErrorCallback?
) : (AuthToken) -> Unit {
    override fun invoke(p1: AuthToken) {
        // Bearer format, e.g. access token "abc" gives "Bearer abc"; the middle argument to
        // fetchPredictionList is empty.
        val authString = "Bearer ${p1.accessToken}"
        repository.api?.fetchPredictionList(id, "", authString)
            ?.subscribeOn(SchedulerProvider.io)
            ?.observeOn(SchedulerProvider.main)
            ?.subscribe(
                ScorePredictionListHandler(callback),
                ErrorCallbackAction(callback)
            )
    }
}
