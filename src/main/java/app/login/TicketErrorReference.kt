/*
 * On error, calls onComplete and then onFailure on the presenter's callbacks, if they are set.
 */
package app.login

class TicketErrorReference(private val receiver: LoginPresenter) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.callbacks?.run {
            onComplete()
            onFailure()
        }
    }

}
