package app.network

import okhttp3.Interceptor
import okhttp3.Response
import ui.inflate.UserAgentProvider
import java.io.IOException

/**
 * Rebuilds each request with a User-Agent header from UserAgentProvider, keeping the url, method,
 * body and tags.
 */
class UserAgentInterceptor(val config: AppBaseApplication) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The builder copies the url, method, body and tags (the tags into a new map, so the new
        // request does not share the original's).
        val headerBuilder = request.newBuilder()
        val userAgent = UserAgentProvider(2).buildUserAgent(config.context)
        headerBuilder.addHeader("User-Agent", userAgent)

        val updatedRequest = headerBuilder.build()

        return chain.proceed(updatedRequest)
    }

}
