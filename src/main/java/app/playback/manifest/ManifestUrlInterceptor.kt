package app.playback.manifest

import com.kaltura.playkit.d_2
import encoding.BytesEncoder
import player.PlaybackSession

class ManifestUrlInterceptor(
    session: PlaybackSession,
    val referrer: String?
) : d_2.a_2 {

    /**
     * Starts from the creating session's id and is replaced whenever b receives a new session.
     */
    var playSessionId: String? = session.sessionId

    override fun a(): String? {
        return referrer
    }

    override fun b(session: PlaybackSession) {
        playSessionId = session.sessionId
    }

    override fun c(params: d_2): d_2 {
        // A request with no URI or no path passes through untouched.
        val httpUri = params.a ?: return params
        val path = httpUri.path ?: return params

        // The match is case-sensitive. Paths without "/playManifest/" are returned unchanged.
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
        // Added only when non-empty, encoded from its UTF-8 bytes.
        if (!referrer.isNullOrEmpty()) {
            playUri = playUri.buildUpon()
                .appendQueryParameter(
                    "referrer",
                    BytesEncoder.encode(referrer.toByteArray(Charsets.UTF_8))
                ).build()
        }

        val lastPathSegment = httpUri.lastPathSegment
        // A last segment ending in ".wvm" is repeated as the name parameter.
        if (!lastPathSegment.isNullOrEmpty() && lastPathSegment.endsWith(".wvm")) {
            playUri = playUri.buildUpon()
                .appendQueryParameter("name", lastPathSegment)
                .build()
        }

        // Keeps the original b value and swaps in the rewritten URI.
        return d_2(
            playUri,
            params.b
        )
    }
}
