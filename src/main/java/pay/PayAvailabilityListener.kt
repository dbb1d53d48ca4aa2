package pay

import com.google.android.gms.pay.PayClient
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.ObservableEmitter

/**
 * Passes on whether the wallet reported itself available, then completes.
 */
class PayAvailabilityListener(private val emitter: ObservableEmitter<Any?>) : OnSuccessListener<Int> {
    override fun onSuccess(status: Int) {
        emitter.onNext(status == PayClient.AVAILABLE)
        emitter.onComplete()
    }
}
