package tickets

import ticket.TicketsDataGrouped
import x5.h0_2

class TicketsMapMerger(val key: String) : (TicketsDataGrouped) -> List<*>? {
    override fun invoke(eventsTicketsList: TicketsDataGrouped): List<*>? {
        val pastEventsMap = h0_2.R(eventsTicketsList.pastEvents)
        val upcomingEventsMap = h0_2.R(eventsTicketsList.upcomingEvents)
        // putAll overwrites on equal keys, so a key found in several maps resolves as active
        // seasons, then expired, then upcoming, then past.
        val combinedEvents = LinkedHashMap<Any?, Any?>(pastEventsMap)
        combinedEvents.putAll(upcomingEventsMap)
        val expiredSeasonTicketsMap = h0_2.R(eventsTicketsList.expiredSeasonTickets)
        val combinedEventsAndTickets = LinkedHashMap<Any?, Any?>(combinedEvents)
        combinedEventsAndTickets.putAll(expiredSeasonTicketsMap)
        val activeSeasonMap = h0_2.R(eventsTicketsList.activeSeasonTickets)
        val combinedAll = LinkedHashMap<Any?, Any?>(combinedEventsAndTickets)
        combinedAll.putAll(activeSeasonMap)
        // This is null when the key is in none of the four maps.
        return combinedAll[key] as List<*>?
    }
}
