/*
 * Builds the HTTP service for payment calls. A client gets a user-agent interceptor, body logging
 * on debuggable builds only, and 40-second connect and read timeouts, then goes with a Gson
 * instance to createRetrofit, which yields a PaymentsService bound to the base URL.
 */
package api

import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import config.AppConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import net.ellazo.PaymentsApiProvider
import net.ellazo.UserAgentInterceptor
import app.network2.BaseApiClient
import app.network2.ResponseListener

open class ApiServiceProvider(context: Context?) : BaseApiClient(context, AppConfig.instance.resolveHost("https://api.example/")) {
    /**
     * A null context yields flags of 0, so the build counts as not debuggable and logging stays
     * off.
     */
    private val isDebuggableBuild: Boolean =
        ((context?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    final override fun createService(responseListener: ResponseListener?): Any {
        val gson: Gson = createGson()
        val apiProvider = this as PaymentsApiProvider
        val builder = OkHttpClient.Builder()

        val userAgentInterceptor = UserAgentInterceptor(apiProvider)
        // This is added before the logger, so the logged request already reflects whatever this
        // interceptor changes.
        builder.addInterceptor(userAgentInterceptor)

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level =
            if (isDebuggableBuild) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(httpLoggingInterceptor)

        val unit = TimeUnit.SECONDS
        builder.connectTimeout(40L, unit)
        builder.readTimeout(40L, unit)

        return createRetrofit(gson, builder.build(), baseUrl).create(PaymentsService::class.java)
    }
}
