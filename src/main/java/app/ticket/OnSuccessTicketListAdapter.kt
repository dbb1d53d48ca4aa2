/*
 * Wraps a TicketHandler as a callback for a loaded ticket list. invoke shows then hides progress,
 * builds one header from the first element only, a season summary or a match detail by its type,
 * and finally sends the ticket ids of every element to showItems.
 */
package app.ticket

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.FunctionReferenceImpl
import app.dates.formatKickOff
import app.dates.formatMatchDay
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketClub
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketSeason
import kotlin.Unit as VoidResult
import ticket.TicketHeader

class OnSuccessTicketListAdapter(view: TicketHandler) :
    FunctionReferenceImpl(
        1,
        view,
        TicketHandler::class.java,
        "onSuccessGetTicketsByEventKey",
        "onSuccessGetTicketsByEventKey(Ljava/util/List;)V",
        0
    ), Callback2<List<TicketClub>?, Any?> {
    override fun invoke(p1: List<TicketClub>?): VoidResult {
        val handler = receiver as TicketHandler

        handler.service?.showProgress()
        handler.service?.hideProgress()

        // Null or empty input leaves ticketClub null so no header is built; an empty list still
        // reaches showItems as an empty ArrayList, a null one does not.
        val ticketClub = if (p1.isNullOrEmpty()) null else p1[0]
        if (ticketClub is TicketSeason) {

            val ticketSeason = p1!![0] as TicketSeason
            // Called on the handler itself, so it runs even when service is null.
            handler.refresh()

            val expirationDate = handler.transform(ticketSeason.seasonTicketName)
            val numbersCount = p1.size
            val tournamentCalendar = ticketSeason.tournamentCalendar

            // Example: three season tickets give the title Season Ticket and count 3.
            val headerSeason = TicketHeader("Season Ticket", numbersCount, expirationDate, tournamentCalendar = tournamentCalendar)

            handler.service?.onSummaryLoaded(headerSeason)
        }
        if (ticketClub is TicketMatch) {

            val ticketMatch = p1!![0] as TicketMatch
            val detail = handler.formatTitle(ticketMatch)
            val matchDateTime = ticketMatch.getEventMatchLocalDateTime()
            val dateA = matchDateTime.formatKickOff()
            val dateB = "- ${matchDateTime.formatMatchDay()}"
            val count = p1.size

            val headerMatch = TicketHeader(detail, count, dateA, dateB, ticketMatch.match)

            handler.service?.onDetailLoaded(headerMatch)
        }

        // Elements of neither type contribute no id, so this list can be shorter than the count in
        // the header.
        val ticketIdList: List<String>? = p1?.mapNotNull { event ->
            when (event) {
                is TicketMatch -> event.ticketId
                is TicketSeason -> event.ticketId
                else -> null
            }
        }
        if (ticketIdList != null) handler.service?.showItems(ArrayList(ticketIdList))
        return VoidResult
    }
}
