package app.login

class BooleanResultHandler(private val presenter: LoginPresenter): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val callback = presenter.callbacks
        // True maps to logout and false to cancel; ignored without callbacks.
        if (p1){
            callback?.onLogout()
        } else {
            callback?.onCancel()
        }
    }

}
