package listeners2

import android.view.View
import app.auth.handlers.LoginPresenter
import app.auth.handlers.LoginSsoFailureHandler
import app.auth.handlers.SsoProviderHandler
import app.analytics.reports.ForwardingConsumer
import uk.co.wellera.ui.singlesignon.LoginActivity
import app.videofeed.DispatchingConsumer

class LoginClickListener(
    private val activity: LoginActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Mode 0 fetches auth providers; any other mode submits the email and password form.
        when (mode) {
            0 -> {
                val presenter = activity.presenter ?: return
                // A null provider stream means nothing is subscribed or added to the disposables.
                val disposable = presenter.repository.authProviders()?.let { observable ->
                    val scheduled = observable.n(t5.a_2.b).i(g4.a_2.a())
                    val onSubscribe = DispatchingConsumer(21, SsoProviderHandler(presenter))
                    val onError = ForwardingConsumer(21, LoginSsoFailureHandler(presenter))
                    val observer = n4.h_2(
                        onSubscribe,
                        onError,
                        l4.a_2.c
                    )

                    scheduled.c(observer)
                    observer

                }
                // Added to the presenter's disposables so it shares their lifetime.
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
                // Empty fields or a malformed email hide progress and skip the login call and
                // banner.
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
                    presenter.repository.login(email, password)
                    view?.showBanner()
                }

                view?.navigateHome()
            }
        }
    }
}
