/*
 * Rewrites requests whose path contains "/playManifest/" by adding query parameters: a client tag,
 * the current play session id, an optional Base64-encoded referrer, and the file name for .wvm
 * files. Any other request is returned unchanged. updateParams swaps in a new session id, which
 * later rewrites then use.
 */
package app.playback.manifest

import android.util.Base64
import com.kaltura.playkit.PKRequestParams
import com.kaltura.playkit.Player

class ManifestUrlInterceptor(
    session: Player,
    val referrer: String?
) : PKRequestParams.Adapter {

    /**
     * Starts from the creating session's id and is replaced whenever updateParams receives a new session.
     */
    var playSessionId: String? = session.sessionId

    override fun getApplicationName(): String? {
        return referrer
    }

    override fun updateParams(session: Player) {
        playSessionId = session.sessionId
    }

    override fun adapt(params: PKRequestParams): PKRequestParams {
        // A request without a URL or path is returned as it came.
        val httpUri = params.url ?: return params
        val path = httpUri.path ?: return params

        // The match is case-sensitive and may occur anywhere in the path.
        if (!path.contains(
                "/playManifest/",
                ignoreCase = false
            )
        ) {
            return params
        }

        var playUri = httpUri.buildUpon()
            .appendQueryParameter("clientTag", "playkit/android-4.23.0")
            .appendQueryParameter("playSessionId", playSessionId)
            .build()
        // A null or empty referrer adds nothing. NO_WRAP keeps the encoded value on one line so it
        // stays a single query value.
        if (!referrer.isNullOrEmpty()) {
            playUri = playUri.buildUpon()
                .appendQueryParameter(
                    "referrer",
                    Base64.encodeToString(referrer.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                ).build()
        }

        val lastPathSegment = httpUri.lastPathSegment
        // For example, a path ending in /playManifest/movie.wvm gets name=movie.wvm added.
        if (!lastPathSegment.isNullOrEmpty() && lastPathSegment.endsWith(".wvm")) {
            playUri = playUri.buildUpon()
                .appendQueryParameter("name", lastPathSegment)
                .build()
        }

        // Keeps the original headers and swaps in the rewritten URI.
        return PKRequestParams(
            playUri,
            params.headers
        )
    }
}
