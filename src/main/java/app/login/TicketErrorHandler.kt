/*
 * Reports any error to the presenter's callbacks as a cancel and ignores the throwable.
 */
package app.login

class TicketErrorHandler(private val presenter: LoginPresenter): (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.callbacks?.onCancel()
    }

}
