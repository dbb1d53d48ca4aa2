package app.content

class LineupFallbackHandler(
    val owner: LineupPredictionStore,
    val matchId: String,
    val teamId: String,
    val seasonId: String
) : (Any?) -> Any {
    /**
     * Fixed at null, so the retry stores the prediction with no callback.
     */
    val callback: LineupPredictionStore.LineupPredictionCallback? = null

    /**
     * Any error triggers one refetch with an empty last argument. The error itself is not
     * inspected.
     */
    override fun invoke(t: Any?): Any {
        val error = t as Throwable
        val storage = this.owner
        val service = storage.lineupService
        // With no lineup service, the failure is dropped.
        if (service != null) {
            val callback = this.callback
            service.fetchLineupPrediction(this.matchId, this.teamId, this.seasonId, "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(
                    FunctionConsumer(3, LineupPredictionHandler(storage, callback)),
                    androidx.activity.result.a_2(3, ErrorHandler(callback)),
                    LineupCompleteAction(storage, callback)
                )
        }
        return Unit
    }
}
