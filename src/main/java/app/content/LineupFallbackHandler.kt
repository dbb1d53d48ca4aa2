/*
 * On an error, fetches the lineup prediction again from the presenter's database for the same
 * match, team and season, and does nothing when that database is null. The fetch runs on the io
 * scheduler and is observed on computation. Its value goes to LineupPredictionHandler, its errors
 * to ErrorHandler and its completion to PredictionCompletionTask, all sharing one listener.
 */
package app.content

class LineupFallbackHandler(
    val owner: LineupPredictionPresenter,
    val matchId: String,
    val teamId: String,
    val seasonId: String
) : (Any?) -> Any {
    val callback: LineupPredictionPresenter.LineupListener? = null

    override fun invoke(t: Any?): Any {
        val error = t as Throwable
        val storage = this.owner
        val service = storage.database
        if (service != null) {
            val callback = this.callback
            service.fetchLineupPrediction(this.matchId, this.teamId, this.seasonId, "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(
                    ConsumerDispatcher(3, LineupPredictionHandler(storage, callback)),
                    ConsumerDispatcher(3, ErrorHandler(callback)),
                    PredictionCompletionTask(storage, callback)
                )
        }
        return Unit
    }
}
