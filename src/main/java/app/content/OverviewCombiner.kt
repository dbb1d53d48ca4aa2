package app.content

import app.fensatro.model.ResponseMessage

/**
 * Collects the match overview's sources into the screen's result holder, in the order given.
 */
object OverviewCombiner {
    @JvmStatic
    fun combine(callback: subjects.ResultCallback<List<ResponseMessage>>, sources: ArrayList<Any>) {
        PredictionBaseController.collectInto(callback, sources)
    }
}
