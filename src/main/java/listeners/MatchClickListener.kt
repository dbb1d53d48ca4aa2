package listeners

import android.view.View
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch
import tickets.TicketOnClickListener

/**
 * A tickets list row of a match (kind 3, the only kind used): tells the screen the tapped group's
 * key and its first ticket. The arguments are cast to those types, so a mismatch throws on click.
 */
class MatchClickListener(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val listener = first as TicketOnClickListener
        listener.onMatchTicketClick(second as String, third as TicketMatch)
    }
}
