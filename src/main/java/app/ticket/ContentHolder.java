package app.ticket;

import app.notifications.AbstractDecoder;
import app.ticket.detail.TicketDetailModel;
import app.tickets.MatchView;
import app.tickets.TicketRepository;
import h4.b_2;

public class ContentHolder {
    public final MatchView service;
    public final TicketRepository repository;
    public final b_2 cache;

    public ContentHolder(MatchView service, TicketDetailModel repository) {
        // The TicketDetailModel argument is held through its TicketRepository type.
        this.service = service;
        this.repository = repository;
        this.cache = new b_2();
    }

    /**
     * Every call returns null, so callers must handle a null decoder.
     */
    public AbstractDecoder load() {
        return null;
    }
}
