/*
 * Checks how a request adapter rewrites Kaltura playManifest URLs. A manifest URL keeps its path
 * and gains a client tag, the session id of the player last passed to updateParams, a Base64
 * referrer made from the configured base URL, and the file name; headers pass through as the same
 * map. Requests without playManifest come back as the same object, and with a null referrer
 * neither referrer nor name is added.
 */
package app.playback.manifest

import android.net.Uri
import android.util.Base64
import android.view.View
import com.kaltura.playkit.PKRequestParams
import com.kaltura.playkit.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManifestUrlInterceptorTest {

    /**
     * A minimal Player whose only meaningful value is the session id it was given.
     */
    private fun player(id: String) = object : Player {
        override fun getSessionId() = id
        override fun getView(): View? = null
        override fun getCurrentPosition() = 0L
    }

    @Test
    fun rewritesPlayManifestRequests() {
        val adapter = ManifestUrlInterceptor(player("s1"), "https://club.example/")
        // updateParams swaps in a second player, so the rewritten URL must carry s2, not s1.
        adapter.updateParams(player("s2"))
        val headers = mapOf("Authorization" to "Bearer t")
        val url = Uri.parse("https://cdn.example/p/1/sp/0/playManifest/entryId/0_x/a.wvm")

        val adapted = adapter.adapt(PKRequestParams(url, headers))

        val out = adapted.url
        assertEquals(url.path, out.path)
        assertEquals("playkit/android-4.23.0", out.getQueryParameter("clientTag"))
        assertEquals("s2", out.getQueryParameter("playSessionId"))
        // The referrer is Base64-encoded, so it is decoded before being compared with the base
        // URL.
        val referrer = Base64.decode(out.getQueryParameter("referrer"), Base64.DEFAULT)
        assertEquals("https://club.example/", String(referrer, Charsets.UTF_8))
        assertEquals("a.wvm", out.getQueryParameter("name"))
        assertSame(headers, adapted.headers)

        // Other requests pass untouched; no referrer, no referrer parameter.
        val other = PKRequestParams(Uri.parse("https://cdn.example/segment/1.ts"), headers)
        assertSame(other, adapter.adapt(other))
        val plain = ManifestUrlInterceptor(player("s3"), null)
            .adapt(PKRequestParams(Uri.parse("https://cdn.example/playManifest/x.m3u8"), headers)).url
        assertNull(plain.getQueryParameter("referrer"))
        assertNull(plain.getQueryParameter("name"))
    }
}
