package app.tickets;

import io.reactivex.Observable;

import java.util.ArrayList;

import ticket.TicketInfoField;

import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketClub;
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch;
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketSeason;

/**
 * A ticket data source. Match and season tickets come back at once as lists of info fields, while
 * a club's ticket, looked up by club id, arrives later as an Observable.
 */
public interface TicketRepository {

    ArrayList<TicketInfoField> getMatchTickets(TicketMatch ticket);

    Observable<TicketClub> getClubTicket(String clubId);

    ArrayList<TicketInfoField> getSeasonTickets(TicketSeason ticket);
}
