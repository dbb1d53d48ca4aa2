package app.tickets;

import ticket.TicketInfoField;
import ticket.TicketInfoType;

import java.util.List;

/**
 * View callbacks for ticket matches: refreshing, showing match info with event data, and showing
 * messages or a retry prompt. It also reports cancel or success.
 */
public interface MatchView {
    void refresh();

    void showMatches(
            List<TicketInfoType[]> ticketInfo,
            List<TicketInfoField> eventData
    );

    void showMessage(String message);

    void showRetry();


    void onCancel();

    void onSuccess();
}
