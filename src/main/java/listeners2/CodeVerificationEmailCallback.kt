package listeners2

import uk.co.wellera.ui.singlesignon.CodeVerificationActivity

class CodeVerificationEmailCallback(private val activity: CodeVerificationActivity) : Function1<String, Unit> {
    override fun invoke(value: String): Unit {
        // Dropped without effect when the holder or its presenter is null. The code is stored and the
        // flow it is for goes on (registration check, new password, migration).
        activity.presenterHolder?.presenter?.let {
            it.setVerificationCode(value)
            it.continueFlow()
        }
        return Unit
    }
}
