/*
 * Runnable that draws loaded poll results into the holder's choices container through the
 * adapter's poll renderer. PollResultsCallback posts it to the adapter's handler.
 */
package app.peltavio.adapter

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult

class PollChoicesRenderer(private val host: SummaryAdapter, private val viewHolder: SummaryAdapter.PollHolder,
    private val resultList: List<PollResult>, private val expandSelected: Boolean
) : Runnable {
    override fun run() {
        host.pollRenderer.showResults(viewHolder.choicesContainer, resultList, expandSelected)
    }
}
