/*
 * On each timer tick, once SessionState is initialized, emits verificationCodeExpired if the start
 * time plus the presenter's timeout has passed. Ticks before initialization do nothing.
 */
package app.auth2

import org.threeten.bp.LocalDateTime
import app.session2.SessionState

class VerificationExpiryHandler(private val viewModel: AuthPresenter) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        if (SessionState.initialized) {
            val now = LocalDateTime.now()
            val expiry = SessionState.startTime.plusMinutes(viewModel.timeoutMillis)

            if (now.isAfter(expiry)) {
                viewModel.authorizationStatusSubject.onNext("verificationCodeExpired")
            }
        }
    }
}
