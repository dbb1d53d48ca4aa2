package app.network

import app.request.a0_2
import app.request.f0_2
import app.request.v_2
import q7.f_2
import ui.inflate.UserAgentProvider
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashMap

/**
 * Rebuilds each request with a User-Agent header from UserAgentProvider, keeping the url, method,
 * body and tags.
 */
class UserAgentInterceptor(val config: AppBaseApplication) : v_2 {

    @Throws(IOException::class)
    override fun a(chain: f_2): f0_2 {
        val request = chain.e

        val method = request.b
        val body = request.d
        val tags = request.e

        // Tags are copied so the new request does not share the original's map.
        val tagMap: MutableMap<Class<*>, Any> = when {
            tags.isEmpty() -> LinkedHashMap()
            else -> LinkedHashMap(tags)
        }

        val headerBuilder = request.c.d()
        val userAgent = UserAgentProvider(2).buildUserAgent(config.context)
        headerBuilder.a("User-Agent", userAgent)

        val updatedRequest = a0_2(
            request.a ?: error("url == null"),
            method,
            headerBuilder.d(),
            body,
            if (tagMap.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(tagMap)))

        return chain.c(updatedRequest)
    }

}
