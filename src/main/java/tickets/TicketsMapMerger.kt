/*
 * Merges the four grouped maps into one and returns the list stored under key, or null if no group
 * has it. On equal keys a later map overwrites an earlier one, in the order past, upcoming,
 * expired, active.
 */
package tickets

import ticket.TicketsDataGrouped

class TicketsMapMerger(val key: String) : (TicketsDataGrouped) -> List<*>? {
    override fun invoke(eventsTicketsList: TicketsDataGrouped): List<*>? {
        val pastEventsMap = eventsTicketsList.pastEvents.toMap()
        val upcomingEventsMap = eventsTicketsList.upcomingEvents.toMap()
        val combinedEvents = LinkedHashMap<Any?, Any?>(pastEventsMap)
        combinedEvents.putAll(upcomingEventsMap)
        val expiredSeasonTicketsMap = eventsTicketsList.expiredSeasonTickets.toMap()
        val combinedEventsAndTickets = LinkedHashMap<Any?, Any?>(combinedEvents)
        combinedEventsAndTickets.putAll(expiredSeasonTicketsMap)
        val activeSeasonMap = eventsTicketsList.activeSeasonTickets.toMap()
        val combinedAll = LinkedHashMap<Any?, Any?>(combinedEventsAndTickets)
        combinedAll.putAll(activeSeasonMap)
        return combinedAll[key] as List<*>?
    }
}
