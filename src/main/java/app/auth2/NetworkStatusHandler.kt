package app.auth2

import com.google.gson.JsonParser
import io.reactivex.subjects.PublishSubject

/**
 * Publishes the status a failed identity-server response names: the "error" field of its JSON
 * body (for example "userMigrateRequired" or "wrongVerificationCodeInserted"), else "server_error".
 */
object NetworkStatusHandler {
    @JvmStatic
    fun handleNetworkError(code: Int, json: String, authorizationStatus: PublishSubject<String>) {
        val error = try {
            val body = JsonParser.parseString(json)
            if (body.isJsonObject && body.asJsonObject.has("error") && body.asJsonObject.get("error").isJsonPrimitive)
                body.asJsonObject.get("error").asString else null
        } catch (e: RuntimeException) {
            null
        }
        AppLogger.log("Network status $code $error")
        authorizationStatus.onNext(if (error.isNullOrEmpty()) "server_error" else error)
    }
}
