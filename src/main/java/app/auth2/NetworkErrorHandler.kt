package app.auth2

import app.network2.ResponseListener
import app.session2.SessionState
import java.io.IOException

class NetworkErrorHandler  constructor(
    @JvmField
    val authorizationStatus: u5.b_2<String> ,
    val verificationStore: SessionState? =null
) :
    ResponseListener {
    override fun onResponse(response: l7.f0_2) {
        val status = response.e
        AppLogger.log("Network code $status")

        // Any status other than 200 is handled as an error; a missing body ends handling silently.
        if (status != 200) {
            val body = response.h ?: return
            try {
                val json: String = String(body.a())
                // while a verification is pending, a failed verification is reported as a wrong code
                val jsonNormalized = if (verificationStore!=null && SessionState.sessionId.isNotEmpty()) {
                    json.replace("verification_failed", "wrongVerificationCodeInserted",false)
                } else json

                AppLogger.log("Network error  $jsonNormalized")

                // The normalized body, not the raw one, decides the published status.
                NetworkStatusHandler.handleNetworkError(status,jsonNormalized,authorizationStatus)

            } catch (e: IOException) {
                e.printStackTrace()
                authorizationStatus.b("server_error")
            }

        }

    }
}
