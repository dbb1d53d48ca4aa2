/*
 * The nine kinds of detail a TicketInfoField can carry.
 */
package ticket

enum class TicketInfoType {
    Price,
    SeatNumber,
    Entrance,
    Sector,
    Row,
    Turnstile,
    TicketNumber,
    Block,
    Stand
}
