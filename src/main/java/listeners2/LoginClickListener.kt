/*
 * Handles clicks on the login screen in two modes. Mode 0 asks the repository for login request
 * info on a computation thread. It delivers the result and any error on the main thread to the SSO
 * handlers, and keeps the subscription in the presenter's disposables. Any other mode validates
 * the trimmed email and password, toggles progress, and on valid input starts an email login.
 */
package listeners2

import android.view.View
import app.auth.handlers.LoginPresenter
import app.auth.handlers.LoginSsoFailureHandler
import app.auth.handlers.SsoProviderHandler
import app.analytics.reports.ForwardingConsumer
import uk.co.wellera.ui.singlesignon.LoginActivity
import app.videofeed.DispatchingConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import observers.CallbackObserver

class LoginClickListener(
    private val activity: LoginActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Without a presenter the click is ignored.
                val presenter = activity.presenter ?: return
                // When loginRequestInfo returns null, nothing is subscribed and nothing is added
                // to disposables.
                val disposable = presenter.repository.loginRequestInfo()?.let { observable ->
                    val scheduled = observable.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    val onSubscribe = DispatchingConsumer(21, SsoProviderHandler(presenter))
                    val onError = ForwardingConsumer(21, LoginSsoFailureHandler(presenter))
                    val observer = CallbackObserver(
                        onSubscribe,
                        onError,
                        Functions.EMPTY_ACTION
                    )

                    scheduled.subscribe(observer)
                    observer

                }
                disposable?.let { presenter.disposables.add(it)
                }
            }
            else -> {
                val binding = activity.binding
                val email = binding.firstInput.text.toString().trim { it <= ' ' }
                val password = binding.secondInput.text.toString().trim { it <= ' ' }
                val presenter = activity.presenter ?: return

                var isValid = true
                val view = presenter.view
                // Input is valid only if both fields are non-empty and the email passes
                // LoginPresenter.isValidEmail.
                if (email.isEmpty() || password.isEmpty() || !LoginPresenter.isValidEmail(email)) {
                    isValid = false
                }

                isValid?.let { valid ->
                    if (valid) {
                        view?.showProgress()
                    } else {
                        view?.hideProgress()
                    }
                }

                if (isValid) {
                    presenter.repository.loginWithEmail(email, password)
                    view?.showBanner()
                }

                // navigateHome runs whether or not the input was valid.
                view?.navigateHome()
            }
        }
    }
}
