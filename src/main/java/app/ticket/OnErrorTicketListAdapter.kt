/*
 * Wraps a TicketHandler as a Throwable callback; invoke ignores the error and calls showProgress,
 * then hideProgress, on the handler's service, skipping both when it is null.
 */
package app.ticket

import kotlin.jvm.internal.FunctionReferenceImpl

class OnErrorTicketListAdapter(view: TicketHandler) :
    FunctionReferenceImpl(
        1,
        view,
        TicketHandler::class.java,
        "onErrorGetTicketsByEventKey",
        "onErrorGetTicketsByEventKey(Ljava/lang/Throwable;)V",
        0
    ), Function1<Throwable, Any?> {
    override fun invoke(p1: Throwable): Unit {
        val handler = receiver as TicketHandler

        handler.service?.showProgress()
        handler.service?.hideProgress()

        return Unit
    }
}
