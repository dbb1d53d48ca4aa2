/*
 * Receives poll results from PollController and posts a PollChoicesRenderer to the adapter's
 * handler rather than drawing them directly. When the handler is null, the results are dropped.
 */
package app.peltavio.adapter

import app.content.PollController
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult

class PollResultsCallback(private val host: SummaryAdapter, private val viewHolder: SummaryAdapter.PollHolder
) : PollController.PollResultsListener {
    override fun onResultsLoaded(resultList: List<PollResult>, expandSelected: Boolean) {
        val callbacks = host.handler
        callbacks?.post(PollChoicesRenderer(host, viewHolder, resultList, expandSelected))
    }
}
