/*
 * Receives poll results from PollController and posts a PollChoicesRendererAlt to the adapter's
 * handler, so the drawing runs on that handler's thread. With no handler, nothing is drawn.
 */
package app.peltavio.adapter

import app.content.PollController
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult

class PollResultsCallbackAlt(private val host: app.peltavio.adapter.SummaryAdapter, private val viewHolder: app.peltavio.adapter.SummaryAdapter.PollHolder
) : PollController.PollResultsListener {
    override fun onResultsLoaded(resultList: List<PollResult>, expandSelected: Boolean) {
        val callbacks = host.handler
        callbacks?.post(PollChoicesRendererAlt(host, viewHolder, resultList, expandSelected))
    }
}
