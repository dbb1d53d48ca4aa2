package pay

import android.content.Context
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient

/**
 * Asks Google Wallet whether passes can be saved on this device (the "add to wallet" button is
 * offered only then).
 */
class PayAvailabilityChecker(context: Context) {
    val payClient: PayClient = Pay.getClient(context)
}
