/*
 * Hides loading, then shows the account-not-linked state when the error message mentions that
 * case, and a generic error otherwise.
 */
package tickets

class TicketsErrorHandler(private val presenter: TicketsPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.view?.hideLoading()
        if (error.message?.contains("account_need_to_linked") == true) {
            presenter.view?.showAccountNotLinked()
        } else {
            presenter.view?.showError()
        }
    }
}
