/*
 * After a successful registration, forwards the token to the presenter and logs a register event
 * to each enabled analytics backend: the Fensatro event store, Firebase and AppsFlyer. A null
 * token skips all of it.
 */
package app.auth2

import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import androidx.core.os.bundleOf
import callaza.FirebaseHolder
import listeners.Analytics
import analytics2.ReportStorage
import analytics.FensatroEventTracker
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

class RegistrationSuccessTracker(private val viewModel: AuthPresenter) : (AuthToken?) -> Unit {
    override fun invoke(token: AuthToken?) {
        token?.let { authToken ->
            AuthPresenter.onAuthTokenResult(viewModel, authToken)

            val analyticsTracker = FensatroEventTracker.instance
            // context is asserted non-null for every non-null token, even when AppsFlyer, its only
            // user here, is disabled.
            val context = viewModel.context!!

            // Each backend is gated by its own flag, so any combination of the three may fire.
            if (analyticsTracker.fensatroEnabled) {
                val eventData = CcaEventData()
                Analytics.populate(eventData, "users", "account", "register")
                ReportStorage.instance?.saveEvent(eventData)
            }

            if (analyticsTracker.firebaseEnabled) {
                val parameters = bundleOf("sign_up_method" to "Email")
                FirebaseHolder.analytics?.logEvent("users_register_account", parameters)
            }

            if (analyticsTracker.appsFlyerEnabled) {
                AppsFlyerLib.getInstance().logEvent(context, "af_complete_registration", null,
                    object : AppsFlyerRequestListener {
                        // Both listener results are ignored, so a failed AppsFlyer send leaves the
                        // registration flow unaffected.
                        override fun onSuccess() {}

                        override fun onError(code: Int, message: String) {}
                    })
            }
        }
    }
}
