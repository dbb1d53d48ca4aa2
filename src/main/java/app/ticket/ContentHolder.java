/*
 * Groups a MatchView and a TicketDetailModel, which is exposed through the TicketRepository type,
 * with a CompositeDisposable that each instance creates for itself. load returns null.
 */
package app.ticket;

import ticket.TicketFieldSettings;
import app.ticket.detail.TicketDetailModel;
import app.tickets.MatchView;
import app.tickets.TicketRepository;
import io.reactivex.disposables.CompositeDisposable;

public class ContentHolder {
    public final MatchView service;
    public final TicketRepository repository;
    public final CompositeDisposable cache;

    /**
     * The second argument is a TicketDetailModel stored in a TicketRepository field, so that class
     * must be a TicketRepository.
     */
    public ContentHolder(MatchView service, TicketDetailModel repository) {
        this.service = service;
        this.repository = repository;
        this.cache = new CompositeDisposable();
    }

    public TicketFieldSettings load() {
        return null;
    }
}
