package app.analytics.reports

import android.content.Context
import com.google.gson.GsonBuilder
import config.AppConfig
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * What the report upload tasks share: the context, one HTTP client and the analytics route.
 */
class AppContextHolder(val context: Context) {

    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(40, TimeUnit.SECONDS)
        .readTimeout(40, TimeUnit.SECONDS)
        .build()

    val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    // reports go to the API server's analytics route
    val reportUrl: String
        get() = AppConfig.instance.getApiUrl() + "analytics/report"
}
