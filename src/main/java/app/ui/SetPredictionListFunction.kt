/*
 * Copies the given players into the adapter's existing item list after clearing it, then refreshes
 * the whole list.
 */
package app.ui

import app.fensatro.model.SponsorUpdate
import app.lineup.PlayerListAdapter

class SetPredictionListFunction(private val adapter: PlayerListAdapter) : (List<SponsorUpdate>) -> Unit {
    @Override
    override fun invoke(players: List<SponsorUpdate>) {
        val localPlayers = adapter.items
        localPlayers.clear()
        localPlayers.addAll(players)
        adapter.notifyDataSetChanged()
    }
}
