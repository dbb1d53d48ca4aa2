/*
 * Supplies ticket data from Rx sources that subclasses provide. getParser maps a fetched feed
 * through TicketsMapMerger, and getClubTicket resolves the current user and finds one ticket by
 * id. The two field builders turn a ticket into labelled display fields in the order the field
 * settings give. The three source getters throw in this base class, so a subclass must override
 * each one it relies on.
 */
package tickets3

import android.content.Context
import ticket.TicketFieldSettings
import schedulers.SchedulerProvider
import app.tickets.FeedProvider
import app.tickets.TicketRepository as TicketProvider
import imageloading.PrefsHelper
import io.reactivex.functions.Function
import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.FensatroTicketsFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketClub
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketSeason
import app.fensatro.profile.TicketRepository as TicketService
import ticket.TicketInfoField
import ticket.TicketInfoType
import ticket.TicketsDataGrouped
import java.text.DecimalFormat
import tickets.TicketsRepository as TicketFeedSource
import tickets.TicketsMapMerger

open class TicketRepository(val context: Context) : FeedProvider, TicketProvider
{
    // Returns null when there is no feed source or the fetch gives no observable. Otherwise the
    // work runs on io and the merge with code runs on main.
    override fun getParser(code: String): Observable<List<*>>?
    {
        getFeedSource()?.let {
            it.fetchTickets(false)?.let {
                val o = it.subscribeOn(SchedulerProvider.io)
                val tmpOb = o.observeOn(SchedulerProvider.main)

                return tmpOb.map(TicketsMapMerger(code))
            }
        }
        return null
    }

    override fun getClubTicket(ticketId: String): Observable<TicketClub>?
    {
        // The "none_1@" value in either key is treated as unset.
        var userId: String = PrefsHelper.getString(context, "user_id")
        val userUuid: String = PrefsHelper.getString(context, "user_uuid")

        // Fall back to the stored UUID when no user id is set
        if (userId == "none_1@")
        {
            if (userUuid != "none_1@")
            {
                userId = userUuid
            }
            else
            {
                // Both keys held the marker, so the UUID entry is cleared, and the empty userId
                // gives the no_user error below.
                userId = ""
                PrefsHelper.putString(context, "user_uuid", "")
            }
        }

        if (userId.length == 0)
        {
            return Observable.error(Throwable("no_user"))
        }

        getTicketService()?.let {
            val obs = it.observeTickets(userId, false)
            val ob = obs.subscribeOn(SchedulerProvider.io)
            val tmpOp = ob.observeOn(SchedulerProvider.main)

            // Season tickets are searched before match tickets, so an id found in both returns the
            // season ticket. When neither list has the id, or both lists are null, the mapper
            // yields null.
            return tmpOp.map(
                Function<FensatroTicketsFeed, TicketClub?> {

                    it.ticketSeason?.let {
                        val match = it.firstOrNull { it -> it.ticketId == ticketId }
                        match?.let {
                            return@Function it
                        }
                    }

                    it.ticketMatch?.let {
                        val match = it.firstOrNull { it -> it.ticketId == ticketId }
                        match?.let {
                            return@Function it
                        }
                    }

                    null
                },
            )
        }
        // Reached only when getTicketService returns null.
        return null
    }

    override fun getMatchTickets(matchTicket: TicketMatch): ArrayList<TicketInfoField>
    {
        val ticketInfoFields: ArrayList<TicketInfoField> = ArrayList<TicketInfoField>()

        // The settings' tag groups are flattened in order, so their order sets the display order.
        // A repeated type adds the field twice, and null settings give an empty list.
        for (type in getFieldSettings()?.decodeTags()?.flatMap { it.toList() } ?: emptyList())
        {
            when (type)
            {
                TicketInfoType.Price -> ticketInfoFields.add(TicketInfoField(type, "Price", formatPrice(matchTicket.price)))
                TicketInfoType.SeatNumber -> ticketInfoFields.add(TicketInfoField(type, "Seat", matchTicket.seatNumber))
                TicketInfoType.Entrance -> ticketInfoFields.add(TicketInfoField(type, "Entrance", matchTicket.entranceText))
                TicketInfoType.Sector -> ticketInfoFields.add(TicketInfoField(type, "Sector", matchTicket.sectorName))
                TicketInfoType.Row -> ticketInfoFields.add(TicketInfoField(type, "Row", matchTicket.seatRow))
                TicketInfoType.Turnstile -> ticketInfoFields.add(TicketInfoField(type, "Turnstile", matchTicket.turnstile))
                TicketInfoType.TicketNumber -> ticketInfoFields.add(TicketInfoField(type, "Ticket Number", matchTicket.ticketNumber))
                // Block uses sectorName, the same value as Sector, so enabling both shows it
                // twice.
                TicketInfoType.Block -> ticketInfoFields.add(TicketInfoField(type, "Block", matchTicket.sectorName))
                TicketInfoType.Stand -> ticketInfoFields.add(TicketInfoField(type, "Stand", matchTicket.platform))
            }
        }

        return ticketInfoFields
    }

    override fun getSeasonTickets(seasonTicket: TicketSeason): ArrayList<TicketInfoField>
    {
        val ticketInfoFields: ArrayList<TicketInfoField> = ArrayList<TicketInfoField>()

        // Works the same way as getMatchTickets, reading the season ticket's fields.
        for (type in getFieldSettings()?.decodeTags()?.flatMap { it.toList() } ?: emptyList())
        {
            when (type)
            {
                TicketInfoType.Price -> ticketInfoFields.add(TicketInfoField(type, "Price", formatPrice(seasonTicket.price)))
                TicketInfoType.SeatNumber -> ticketInfoFields.add(TicketInfoField(type, "Seat", seasonTicket.seatNumber))
                TicketInfoType.Entrance -> ticketInfoFields.add(TicketInfoField(type, "Entrance", seasonTicket.entranceText))
                TicketInfoType.Sector -> ticketInfoFields.add(TicketInfoField(type, "Sector", seasonTicket.sectorName))
                TicketInfoType.Row -> ticketInfoFields.add(TicketInfoField(type, "Row", seasonTicket.seatRow))
                TicketInfoType.Turnstile -> ticketInfoFields.add(TicketInfoField(type, "Turnstile", seasonTicket.turnstile))
                TicketInfoType.TicketNumber -> ticketInfoFields.add(TicketInfoField(type, "Ticket Number", seasonTicket.ticketNumber))
                TicketInfoType.Block -> ticketInfoFields.add(TicketInfoField(type, "Block", seasonTicket.sectorName))
                TicketInfoType.Stand -> ticketInfoFields.add(TicketInfoField(type, "Stand", seasonTicket.platform))
            }
        }

        return ticketInfoFields
    }

    // These base versions throw NullPointerException, so callers of getParser, getClubTicket or
    // the field builders need a subclass that overrides them.
    open fun getFieldSettings(): TicketFieldSettings? = throw NullPointerException()

    open fun getFeedSource(): TicketFeedSource? = throw NullPointerException()

    open fun getTicketService(): TicketService? = throw NullPointerException()

    companion object
    {
        @JvmStatic
        public fun formatPrice(value: Double?): String
        {
            try
            {
                if (value != null)
                {
                    // Uses a pound sign and two fixed decimals, e.g. 12.5 gives "£12.50" and 3
                    // gives "£3.00"; null or a formatting failure gives "-".
                    return "\u00A3" + DecimalFormat("0.00").format(value)
                }
            }
            catch (e: Exception) { }

            return "-"
        }
    }
}
