package app.tickets;

import ticket.TicketHeader;

import java.util.ArrayList;

/**
 * View callbacks for a ticket list: toggling progress, a loaded ticket summary and detail, and the
 * list items.
 */
public interface ListView {

    void showProgress();

    void hideProgress();

    void onSummaryLoaded(TicketHeader ticket);

    void onDetailLoaded(TicketHeader ticket);

    void showItems(ArrayList ticketData);
}
