package app.login

class BooleanResultHandler(private val presenter: LoginPresenter): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val callback = presenter.callbacks
        // True (the pass can be saved) shows the wallet button, false hides it; ignored without
        // callbacks.
        if (p1){
            callback?.onComplete()
        } else {
            callback?.onLogout()
        }
    }

}
