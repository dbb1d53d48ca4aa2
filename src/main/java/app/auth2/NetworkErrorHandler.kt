package app.auth2

import app.network2.ResponseListener
import app.session2.SessionState
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import okhttp3.Response

class NetworkErrorHandler  constructor(
    @JvmField
    val authorizationStatus: PublishSubject<String> ,
    val verificationStore: SessionState? =null
) :
    ResponseListener {
    override fun onResponse(response: Response) {
        val status = response.code
        AppLogger.log("Network code $status")

        // Any status other than 200 is handled as an error; a missing body ends handling silently.
        if (status != 200) {
            if (response.body == null) return
            try {
                // A peeked copy: the response goes on to the caller, which reads the body itself.
                val json: String = response.peekBody(Long.MAX_VALUE).string()
                // while a verification is pending, a failed verification is reported as a wrong code
                val jsonNormalized = if (verificationStore!=null && SessionState.sessionId.isNotEmpty()) {
                    json.replace("verification_failed", "wrongVerificationCodeInserted",false)
                } else json

                AppLogger.log("Network error  $jsonNormalized")

                // The normalized body, not the raw one, decides the published status.
                NetworkStatusHandler.handleNetworkError(status,jsonNormalized,authorizationStatus)

            } catch (e: IOException) {
                e.printStackTrace()
                authorizationStatus.onNext("server_error")
            }

        }

    }
}
