package ticket

/**
 * Which ticket fields the detail screen shows, one array per row.
 */
interface TicketFieldSettings {
    fun decodeTags(): List<Array<TicketInfoType>>
}
