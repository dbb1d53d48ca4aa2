/*
 * Immutable ticket header values: a detail string, the ticket count and up to two time-slot
 * strings, with an optional match and tournament calendar; only the first three must be given.
 */
package ticket

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcTournamentCalendar
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

data class TicketHeader(
    val detail1: String?,
    val ticketCount: Int,
    val dataTimeSlotA: String?,
    val dataTimeSlotB: String? = null,
    val match: Match? = null,
    val tournamentCalendar: FieldCcTournamentCalendar? = null
)
