package app.content

import app.fensatro.model.ResponseMessage

/**
 * Collects the match overview's sources into the screen's result holder, in the order given.
 */
object OverviewCombiner {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun combine(callback: subjects.ResultCallback<List<ResponseMessage>>?, sources: ArrayList<Any?>) {
        // A missing source (null entry) ends the combined stream there, after the sources before it.
        PredictionBaseController.collectInto(callback!!, sources as ArrayList<Any>)
    }
}
