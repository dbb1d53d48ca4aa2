/*
 * Casts its target, key and value by kind: kind 0 sends "key@###@value" to the renderer's
 * repository as section action 1, and any other kind reports a season ticket click with the key
 * and TicketSeason.
 */
package app.ui

import android.view.View
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketSeason
import tickets.TicketOnClickListener

internal class TaggedClickListener(
    private val target: Any,
    private val key: String?,
    private val value: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val renderer = target as NewsFeedRenderer
                renderer.repository.onSectionAction(1, key + "@###@" + value as String)
            }
            else -> {
                val listener = target as TicketOnClickListener
                listener.onSeasonTicketClick(key, value as TicketSeason)
            }
        }
    }
}
