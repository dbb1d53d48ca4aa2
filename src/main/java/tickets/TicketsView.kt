package tickets

import ticket.TicketsDataGrouped

/**
 * The tickets list screen as TicketsPresenter and its handlers drive it.
 */
interface TicketsView {
    fun resetView()

    fun showLoading()

    fun hideLoading()

    fun showTickets(tickets: TicketsDataGrouped)

    fun showNoTickets()

    fun showError()

    fun showAccountNotLinked()

    fun showTicketingDisabled()
}
