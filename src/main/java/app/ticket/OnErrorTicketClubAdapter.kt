package app.ticket

import callbacks.Callback2
import contracts.TicketDetailPresenter
import kotlin.jvm.internal.FunctionReferenceImpl
import results.VoidResult

class OnErrorTicketClubAdapter(presenter: TicketDetailPresenter)  :
    FunctionReferenceImpl(1, presenter, TicketsPresenter::class.java, "onErrorGetTicketsByEventKey", "onErrorGetTicketsByEventKey(Ljava/lang/Throwable;)V", 0), Callback2<Throwable, VoidResult> {
    /**
     * The throwable is never read. Every error ends with onSuccess and then onCancel on the view,
     * if one is present.
     */
    override fun invoke(p1: Throwable): VoidResult {
        // The receiver must be a TicketsPresenter, or this cast throws.
        val presenter = receiver as TicketsPresenter
        presenter.view?.onSuccess()
        presenter.view?.onCancel()

        return VoidResult.INSTANCE
    }
}
