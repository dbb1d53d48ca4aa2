/*
 * Drives the registration and verification flow from status strings. Each known status triggers a
 * presenter call or a UI code on uiStatusSubject, and null or unknown statuses do nothing. The
 * code-sent status starts the shared SessionState clock.
 */
package app.auth2

import org.threeten.bp.LocalDateTime
import app.session2.SessionState

class RegistrationStatusHandler(private val viewModel: AuthPresenter) : (String?) -> Unit {
    override fun invoke(status: String?) {
        if (status != null) {
            when (status) {
                "emailVerifiedTryToRegister" -> viewModel.loginWithCredentials()
                
                "aVerificationCodeHasBeenSent" -> {
                    viewModel.uiStatusSubject.onNext("showVerificationCode")
                    SessionState.sessionId = ""
                    // initialized is set last, after startTime. VerificationExpiryHandler skips
                    // its check until initialized is true and then measures from startTime.
                    SessionState.startTime = LocalDateTime.now()
                    SessionState.initialized = true
                }

                "wrongVerificationCodeInserted" -> viewModel.uiStatusSubject.onNext(status)

                "askForVerificationInstructions" -> 
                    viewModel.uiStatusSubject.onNext("showVerificationCodeError")

                "askForVerificationCode" -> viewModel.dispatchPendingAction()

                "registrationFailedEmailAlreadyExist" -> 
                    viewModel.uiStatusSubject.onNext("accountAlreadyExists")

                "registrationFailedTooManyVerificationsAttempts" -> 
                    viewModel.uiStatusSubject.onNext("tooManyRequestsAttempted")

                "verificationCodeExpired" -> {
                    viewModel.uiStatusSubject.onNext("verificationCodeExpired")
                    // The expired code reaches the UI first, and only then is the presenter torn
                    // down through onDestroy.
                    viewModel.onDestroy()
                }

                "accountNotFound" -> viewModel.uiStatusSubject.onNext(status)
            }
        }
    }
}
