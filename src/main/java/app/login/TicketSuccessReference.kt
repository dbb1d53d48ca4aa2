package app.login

class TicketSuccessReference(private val receiver: LoginPresenter): (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.callbacks?.run {
            // Success is reported before completion; with no callbacks set, nothing happens.
            // The pass (a JWT) goes to the one String callback, which saves it to the wallet.
            onError(p1)
            onComplete()
        }
    }

}
