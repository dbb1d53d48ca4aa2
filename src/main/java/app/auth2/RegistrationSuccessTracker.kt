package app.auth2

import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import ui.inflate.CommonUtils
import callaza.FirebaseHolder
import listeners.Analytics
import analytics2.ReportStorage
import analytics.FensatroEventTracker
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

class RegistrationSuccessTracker(private val viewModel: AuthPresenter) : (AuthToken?) -> Unit {
    override fun invoke(token: AuthToken?) {
        // A null token does nothing: no result is recorded and no analytics are sent.
        token?.let { authToken ->
            viewModel.onAuthTokenResult(authToken)

            val analyticsTracker = FensatroEventTracker.settings
            // Throws when the context is null, but only after the token result has been handled.
            val context = viewModel.context!!

            // Each analytics backend has its own flag, so any combination may fire.
            if (analyticsTracker.isFensatroEnabled) {
                val eventData = CcaEventData()
                Analytics.track(eventData, "users", "account", "register")
                ReportStorage.instance?.logEvent(eventData)
            }

            if (analyticsTracker.isFirebaseEnabled) {
                val parameters = CommonUtils.bundleOf("sign_up_method", "Email")
                FirebaseHolder.analytics?.logEvent("users_register_account", parameters)
            }

            if (analyticsTracker.isAppsFlyerEnabled) {
                // Both listener callbacks are empty, so delivery failures go unreported.
                AppsFlyerLib.getInstance().logEvent(context, "af_complete_registration", null,
                    object : AppsFlyerRequestListener {
                        override fun onSuccess() {}

                        override fun onError(code: Int, message: String) {}
                    })
            }
        }
    }
}
