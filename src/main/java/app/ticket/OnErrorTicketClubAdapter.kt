/*
 * Wraps a ContentHolder as a Throwable callback; invoke ignores the error and calls onSuccess,
 * then onCancel, on the holder's service, skipping both when it is null.
 */
package app.ticket

import kotlin.jvm.internal.FunctionReferenceImpl

class OnErrorTicketClubAdapter(presenter: ContentHolder)  :
    FunctionReferenceImpl(1, presenter, ContentHolder::class.java, "onErrorGetTicketsByEventKey", "onErrorGetTicketsByEventKey(Ljava/lang/Throwable;)V", 0), Function1<Throwable, Any?> {
    override fun invoke(p1: Throwable): Unit {
        val presenter = receiver as ContentHolder
        presenter.service?.onSuccess()
        presenter.service?.onCancel()

        return Unit
    }
}
