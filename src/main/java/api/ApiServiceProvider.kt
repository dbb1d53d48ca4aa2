package api

import android.content.Context
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import app.request.y_2
import net.ellazo.PaymentsApiProvider
import net.ellazo.UserAgentInterceptor
import app.network2.BaseApiClient
import app.network2.ResponseListener

open class ApiServiceProvider(context: Context) : BaseApiClient(context, "https://api.example/") {
    final override fun createService(responseListener: ResponseListener): Any {
        val gson: Gson = createGson()
        // This cast throws ClassCastException unless the runtime instance also implements
        // PaymentsApiProvider.
        val apiProvider = this as PaymentsApiProvider
        val builder = y_2.a_2()

        val userAgentInterceptor = UserAgentInterceptor(apiProvider)
        builder.c.add(userAgentInterceptor)

        val httpLoggingInterceptor = y7.a_2()
        httpLoggingInterceptor.b = y7.a_2.a_3.BODY
        builder.c.add(httpLoggingInterceptor)

        val unit = TimeUnit.SECONDS
        builder.b(40L, unit)
        builder.a(40L, unit)

        // The interceptors are added before the builder is wrapped, so every call on the returned
        // service goes through both.
        return createRetrofit(gson, y_2(builder), baseUrl).b(PaymentsService::class.java)
    }
}
