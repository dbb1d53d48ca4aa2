package app.auth.handlers

import android.util.Patterns
import app.session.AppManager
import contracts.LoginSsoView
import io.reactivex.disposables.CompositeDisposable

/**
 * The sign-in screen's presenter: the screen it drives and the SSO manager it signs in through. The manager is
 * named by what each caller asks of it: the screen's model (provider availability, status, Google and Facebook
 * sign-in), the login form's repository (e-mail sign-in, the password-reset providers, activity results), the reset
 * dialog's interactor and the status handler's tracker (the account-migration flow).
 */
class LoginPresenter(val view: LoginSsoView?, val model: AppManager) {

    val repository: AppManager
        get() = model

    val interactor: AppManager
        get() = model

    val tracker: AppManager
        get() = model

    /** The subscriptions of the shown screen; cleared when it pauses. */
    val disposables = CompositeDisposable()

    fun isValidEmail(email: String): Boolean = LoginPresenter.isValidEmail(email)

    companion object {
        /** Whether [email] looks like an e-mail address (name@domain). */
        fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
