package app.tickets;

import io.reactivex.l_2;

import java.util.ArrayList;

import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketClub;
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch;
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketSeason;

public interface TicketRepository {

    ArrayList getMatchTickets(TicketMatch ticket);

    /**
     * The club ticket arrives through an observable, unlike the match and season lists, which are
     * returned directly.
     */
    l_2<TicketClub> getClubTicket(String clubId);

    ArrayList getSeasonTickets(TicketSeason ticket);
}
