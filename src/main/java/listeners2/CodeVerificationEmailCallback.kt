package listeners2

import uk.co.wellera.ui.singlesignon.CodeVerificationActivity

class CodeVerificationEmailCallback(private val activity: CodeVerificationActivity) : Function1<String, Unit> {
    override fun invoke(value: String): Unit {
        // Dropped without effect when the holder or its presenter is null.
        activity.presenterHolder?.presenter?.submitEmail(value)
        return Unit
    }
}
