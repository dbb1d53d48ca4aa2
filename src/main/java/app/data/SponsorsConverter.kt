package app.data

import app.login.GoogleWalletTicketHelper
import app.login.WalletStatusListener
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * An R8-merged source whose kind picks the job; kind 1, the only one used, asks Google Wallet
 * through the wallet helper's Pay client whether passes can be saved (WalletStatusListener emits
 * true only for "available"). A failed request ends the stream with its error.
 */
class SponsorsConverter(private val target: Any, private val kind: Int) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        val helper = target as GoogleWalletTicketHelper
        val listener = WalletStatusListener(emitter)
        // 2 asks about saving passes, as the pay availability check does.
        helper.payClient.getPayApiAvailabilityStatus(2)
            .addOnSuccessListener { status -> listener.invoke(status) }
            .addOnFailureListener { e -> emitter.onError(e) }
    }
}
