/*
 * Turns a status code into a Boolean for the emitter, which is true only for a non-null 0.
 */
package app.login

import io.reactivex.ObservableEmitter

class WalletStatusListener(private val emitter: ObservableEmitter<Boolean>): (Int?) -> Unit {
    override fun invoke(status: Int?) {
        emitter.onNext(status != null && status == 0)
    }

}
