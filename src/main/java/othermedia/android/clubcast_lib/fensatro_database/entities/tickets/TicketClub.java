package othermedia.android.clubcast_lib.fensatro_database.entities.tickets;

/**
 * Base class of the ticket types (match and season tickets).
 */
public class TicketClub {
}
