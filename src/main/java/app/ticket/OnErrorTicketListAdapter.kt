package app.ticket

import callbacks.Callback2
import contracts.TicketListView
import kotlin.jvm.internal.FunctionReferenceImpl
import results.VoidResult

class OnErrorTicketListAdapter(view: TicketListView) :
    FunctionReferenceImpl(
        1,
        view,
        TicketHandler::class.java,
        "onErrorGetTicketsByEventKey",
        "onErrorGetTicketsByEventKey(Ljava/lang/Throwable;)V",
        0
    ), Callback2<Throwable, VoidResult> {
    /**
     * The throwable is ignored. The handler's service gets showProgress followed by hideProgress.
     */
    override fun invoke(p1: Throwable): VoidResult {
        val handler = receiver as TicketHandler

        handler.service?.showProgress()
        handler.service?.hideProgress()

        return VoidResult.INSTANCE
    }
}
