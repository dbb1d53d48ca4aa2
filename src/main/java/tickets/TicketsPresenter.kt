package tickets

import tickets2.AppTicketRepository

class TicketsPresenter(val view: TicketsView?,
                       repository: AppTicketRepository){
    val repository: TicketsRepository = repository
    val disposable: h4.b_2 = h4.b_2()

    fun loadTickets(isVodTicket: Boolean) {
        // A null result counts as disabled.
        if (repository.isTicketingEnabled() == true) {
            view?.resetView()
            view?.showLoading()
            val events = repository.fetchTickets(isVodTicket)
            // With a null stream no observer is created, and nothing is added to disposable.
            val disposableEvent = if (events != null) {
                val scheduledEvents = events.n(t5.a_2.b)
                        .i(g4.a_2.a())
                val observer = n4.h_2(q3.c(6, TicketsSuccessHandler(this)),
                        q3.d_2(7, TicketsErrorHandler(this)),
                        l4.a_2.c)
                scheduledEvents.c(observer)
                observer
            } else {
                null
            }
            disposableEvent?.let {
                // Only an observer that was actually subscribed is kept, so it can later be
                // disposed with the others.
                disposable.b(disposableEvent) }
        } else {
            view?.showTicketingDisabled()
        }
    }
}
