package app.auth2

import org.threeten.bp.LocalDateTime
import app.session2.SessionState

/**
 * Null and unrecognized statuses are ignored.
 */
class RegistrationStatusHandler(private val viewModel: AuthPresenter) : (String?) -> Unit {
    override fun invoke(status: String?) {
        if (status != null) {
            when (status) {
                "emailVerifiedTryToRegister" -> viewModel.dispatchPendingAction()
                
                "aVerificationCodeHasBeenSent" -> {
                    viewModel.uiStatusSubject.b("showVerificationCode")
                    // Restarts the verification window: the session is reset, stamped now and
                    // marked initialized, which arms VerificationExpiryHandler.
                    SessionState.sessionId = ""
                    SessionState.startTime = LocalDateTime.now()
                    SessionState.initialized = true
                }

                "wrongVerificationCodeInserted" -> viewModel.uiStatusSubject.b(status)

                "askForVerificationInstructions" -> 
                    viewModel.uiStatusSubject.b("showVerificationCodeError")

                "askForVerificationCode" -> viewModel.clearSession()

                "registrationFailedEmailAlreadyExist" -> 
                    viewModel.uiStatusSubject.b("accountAlreadyExists")

                "registrationFailedTooManyVerificationsAttempts" -> 
                    viewModel.uiStatusSubject.b("tooManyRequestsAttempted")

                "verificationCodeExpired" -> {
                    // The expiry status is handed to uiStatusSubject before onDestroy runs.
                    viewModel.uiStatusSubject.b("verificationCodeExpired")
                    viewModel.onDestroy()
                }

                "accountNotFound" -> viewModel.uiStatusSubject.b(status)
            }
        }
    }
}
