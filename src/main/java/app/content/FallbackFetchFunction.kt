/*
 * On an error, requests the prediction list for the match with the user token through the
 * manager's api, and delivers the list or a failure to the given score list callback.
 */
package app.content

import app.fensatro.profile.ConsumerAdapter

class FallbackFetchFunction(
    private val manager: PredictionManager,
    private val matchId: String,
    private val userToken: String,
    private val listener: PredictionManager.ScoreListCallback
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // When manager.api is null nothing is fetched and the listener is never called. The
        // request runs on the io scheduler, and its results arrive on the computation scheduler.
        manager.api?.fetchPredictionList(matchId, userToken, "")
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.schedulers.Schedulers.computation())
            ?.subscribe(
            observers.CallbackObserver(
                ConsumerAdapter(15, ListCallbackFunction(listener)),
                ConsumerAdapter(12, ErrorCallbackFunction(listener)),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
        )
    }
}
