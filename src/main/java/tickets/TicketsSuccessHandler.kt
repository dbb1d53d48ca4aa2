/*
 * Hides loading, then shows the grouped tickets if any of the four groups has entries, or the
 * no-tickets state when all four are empty.
 */
package tickets

import ticket.TicketsDataGrouped

class TicketsSuccessHandler(private val ticketsPresenter: TicketsPresenter):
        (TicketsDataGrouped) -> Unit {
    override fun invoke(feedData: TicketsDataGrouped) {
        ticketsPresenter.view?.hideLoading()
        if (!(feedData.pastEvents.isEmpty() &&
                feedData.upcomingEvents.isEmpty() &&
                feedData.expiredSeasonTickets.isEmpty() &&
                feedData.activeSeasonTickets.isEmpty())) {
            ticketsPresenter.view?.showTickets(feedData)
        } else {
            ticketsPresenter.view?.showNoTickets()
        }
    }
}
