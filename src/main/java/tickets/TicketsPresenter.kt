/*
 * Drives the tickets screen. When ticketing is enabled it resets the view, shows loading and
 * subscribes to the repository's grouped tickets. These arrive on the main thread at the success
 * or error handler, which both call back into view.
 */
package tickets

import tickets2.AppTicketRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import observers.CallbackObserver

class TicketsPresenter(val view: TicketsView?,
                       repository: AppTicketRepository){
    val repository: TicketsRepository = repository
    val disposable: CompositeDisposable = CompositeDisposable()

    fun loadTickets(isVodTicket: Boolean) {
        // A null answer counts as disabled, just as false does.
        if (repository.isTicketingEnabled() == true) {
            view?.resetView()
            view?.showLoading()
            val events = repository.fetchTickets(isVodTicket)
            val disposableEvent = if (events != null) {
                // The repository's own subscribeOn(io) sits nearer the source, so in RxJava it
                // decides where the source runs and this call does not move it.
                val scheduledEvents = events.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                val observer = CallbackObserver(TicketsSuccessHandler(this),
                        TicketsErrorHandler(this),
                        Functions.EMPTY_ACTION)
                scheduledEvents.subscribe(observer)
                observer
            } else {
                null
            }
            disposableEvent?.let {
                // The observer is kept in the composite so it can be disposed as part of a group.
                disposable.add(disposableEvent) }
        } else {
            view?.showTicketingDisabled()
        }
    }

    companion object {
        // Log tag of the tickets screen's network events (HttpEventListener).
        const val TAG = "TicketsPresenter"
    }
}
