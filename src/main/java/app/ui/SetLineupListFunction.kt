package app.ui

import app.lineup.PlayerListAdapter

class SetLineupListFunction(private val adapter: PlayerListAdapter) : (List<Any?>) -> Unit {
    @Override
    override fun invoke(players: List<Any?>) {
        // Replaces the adapter's items in place, then redraws every row.
        val localPlayers = adapter.items
        localPlayers.clear()
        localPlayers.addAll(players)
        adapter.notifyDataSetChanged()
    }
}
