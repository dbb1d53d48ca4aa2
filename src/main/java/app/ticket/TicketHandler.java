/*
 * Abstract base that holds a ListView, a TicketDetailModel exposed through the FeedProvider type,
 * and a CompositeDisposable for each instance. Subclasses supply the refresh step, a transform of
 * a language string and the title text for a TicketMatch.
 */
package app.ticket;

import app.ticket.detail.TicketDetailModel;
import app.tickets.FeedProvider;
import app.tickets.ListView;
import io.reactivex.disposables.CompositeDisposable;
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch;

public abstract class TicketHandler {
    public final ListView service;
    public final FeedProvider listener;
    public final CompositeDisposable cache;

    /**
     * A TicketDetailModel is taken but stored as a FeedProvider, so it must implement that type.
     */
    public TicketHandler(ListView service, TicketDetailModel listener) {
        this.service = service;
        this.listener = listener;
        this.cache = new CompositeDisposable();
    }

    public abstract void refresh();

    public abstract String transform(String lang);

    public abstract String formatTitle(TicketMatch ticketMatch);
}
