/*
 * Builds the Retrofit NotificationApi used for notification requests. The init block picks the
 * debug or release host from PushManager.environment and passes it through
 * AppConfig.resolvePushHost. createApi then combines a Gson instance, an OkHttp client that
 * carries a NotificationInterceptor with a basic-auth header and the caller's listener, the app's
 * response converter and its call adapter. Each call to createApi builds a new client.
 */
package app.notification

import android.content.Context
import app.adapter.ApiCallAdapterFactory
import app.converter.ResponseConverterFactory
import app.config2.BuildType
import app.config2.PushManager
import config.AppConfig
import listener.RequestListener
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ui.inflate.UserAgentProvider
import java.util.concurrent.TimeUnit

class ApiClientFactory(@JvmField val context: Context?): UserAgentProvider() {

    private val baseUrl: String
    @JvmField val authToken: String
    @JvmField val refreshToken: String

    init {
        authToken = ""
        refreshToken = ""

        baseUrl = AppConfig.instance.resolvePushHost(if (PushManager.environment == BuildType.Debug) {
            "https://apidev.server.example/"
        } else {
            "https://api.server.example/"
        })
    }

    fun createApi(callback: RequestListener): NotificationApi {
        val gson = GsonBuilder().apply {
            // Only @Expose fields are read or written, and a field such as authToken maps to the
            // JSON name auth_token.
            excludeFieldsWithoutExposeAnnotation()
            setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        }.create()

        val authHeader = Credentials.basic(authToken ,refreshToken)

        val client = OkHttpClient.Builder().apply {
            // The interceptor receives this factory, the prebuilt basic-auth header and the
            // caller's listener.
            addInterceptor(NotificationInterceptor(this@ApiClientFactory, authHeader, callback))
            connectTimeout(40, TimeUnit.SECONDS)
            readTimeout(40, TimeUnit.SECONDS)
            if (PushManager.environment == BuildType.Debug) {
                // Full request and response bodies are logged only in the Debug environment, and
                // this interceptor runs after the auth interceptor.
                addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            }
        }.build()

        // The Gson converter is registered first, so Retrofit offers each type to it before
        // ResponseConverterFactory.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(ResponseConverterFactory())
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(ApiCallAdapterFactory())
            .build()
            .create(NotificationApi::class.java)
    }

}
