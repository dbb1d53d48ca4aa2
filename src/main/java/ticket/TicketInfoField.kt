/*
 * One labelled ticket detail: its kind, with a nullable title and value.
 */
package ticket

data class TicketInfoField(
    val type: TicketInfoType,
    val title: String?,
    val value: String?
)
