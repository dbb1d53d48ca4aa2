/*
 * Tests TLS platform adapters under Robolectric. AndroidCertificateChainCleaner gets a
 * PkixTrustManager and X509TrustManagerExtensions wrapping it. It must return the built path
 * including the root, or raise SSLPeerUnverifiedException for a chain that does not reach the
 * root. The certificates are generated per test: a self-signed root, a leaf it signs, and an
 * unrelated self-signed certificate. Socket adapters are shown a plain JDK SSLSocket that none of
 * them should accept. LazySocketAdapter is checked for when it builds its delegate.
 */
package net.selladex.platform

import android.net.http.X509TrustManagerExtensions
import okhttp3.Protocol
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.x509.X509V3CertificateGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.cert.CertPathBuilder
import java.security.cert.CertStore
import java.security.cert.CertificateException
import java.security.cert.CollectionCertStoreParameters
import java.security.cert.PKIXBuilderParameters
import java.security.cert.PKIXCertPathBuilderResult
import java.security.cert.X509CertSelector
import java.security.cert.X509Certificate
import java.util.Date
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import javax.security.auth.x500.X500Principal

@RunWith(RobolectricTestRunner::class)
class PlatformAdaptersTest {

    /**
     * Trust manager with the checkServerTrusted(chain, authType, host) that X509TrustManagerExtensions
     * calls off the platform's own trust manager: the JDK's PKIX builder finds the path to [anchor].
     */
    class PkixTrustManager(private val anchor: X509Certificate) : X509TrustManager {
        /**
         * Builds a PKIX path targeting chain[0], taking intermediates only from the chain given
         * and ending at the single anchor. The result is the path's certificates followed by the
         * anchor, because a built CertPath excludes its trust anchor.
         */
        fun checkServerTrusted(chain: Array<X509Certificate>, authType: String, host: String): List<X509Certificate> {
            val params = PKIXBuilderParameters(setOf(java.security.cert.TrustAnchor(anchor, null)),
                X509CertSelector().apply { certificate = chain[0] })
            // The generated certificates name no revocation source, so revocation checking is
            // turned off; with it on, path building could not succeed.
            params.isRevocationEnabled = false
            params.addCertStore(CertStore.getInstance("Collection", CollectionCertStoreParameters(chain.toList())))
            val result = try {
                CertPathBuilder.getInstance("PKIX").build(params) as PKIXCertPathBuilderResult
            } catch (e: Exception) {
                // Any builder failure, including no path to the anchor, becomes a
                // CertificateException. That is the cause the test expects inside
                // SSLPeerUnverifiedException.
                throw CertificateException(e)
            }
            @Suppress("UNCHECKED_CAST")
            return (result.certPath.certificates as List<X509Certificate>) + anchor
        }
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = throw UnsupportedOperationException()
        /**
         * The two-argument form delegates with an empty host and discards the returned path.
         */
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) { checkServerTrusted(chain, authType, "") }
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf(anchor)
    }

    /**
     * A fresh 2048-bit RSA pair per call, so the root, the leaf and the stray certificate each
     * have their own keys.
     */
    private fun keys(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    @Suppress("DEPRECATION")
    private fun cert(subject: String, keys: KeyPair, issuer: String, signer: KeyPair, ca: Boolean): X509Certificate =
        X509V3CertificateGenerator().run {
            // nanoTime gives each certificate made in a run a different serial.
            setSerialNumber(BigInteger.valueOf(System.nanoTime()))
            setSubjectDN(X500Principal("CN=$subject"))
            setIssuerDN(X500Principal("CN=$issuer"))
            // Valid from one day before to one day after now (86,400,000 ms is 24 hours), so
            // validation at test time falls inside the window.
            setNotBefore(Date(System.currentTimeMillis() - 86_400_000))
            setNotAfter(Date(System.currentTimeMillis() + 86_400_000))
            setPublicKey(keys.public)
            setSignatureAlgorithm("SHA256withRSA")
            // Basic constraints are marked critical. The ca flag decides whether the certificate
            // may sign others, which the path builder checks for the root.
            addExtension(Extension.basicConstraints, true, BasicConstraints(ca))
            generate(signer.private)
        }

    /**
     * A socket from the default JDK SSLContext rather than a platform socket, so no adapter here
     * should match it.
     */
    private fun jdkSocket(): SSLSocket =
        SSLContext.getDefault().socketFactory.createSocket() as SSLSocket

    @Test
    fun chainCleanerReturnsTheTrustedChainAndReportsUntrustedOnes() {
        val rootKeys = keys()
        val root = cert("root", rootKeys, "root", rootKeys, true)
        val leafKeys = keys()
        val leaf = cert("example.com", leafKeys, "root", rootKeys, false)
        val strayKeys = keys()
        val stray = cert("stray", strayKeys, "stray", strayKeys, true)

        val trustManager = PkixTrustManager(root)
        val cleaner = AndroidCertificateChainCleaner(trustManager, X509TrustManagerExtensions(trustManager))

        // The stray certificate the peer sent is dropped and the trusted root is added.
        assertEquals(listOf(leaf, root), cleaner.clean(listOf(leaf, stray), "example.com"))

        // The stray certificate alone has no path to the root.
        try {
            cleaner.clean(listOf(stray), "example.com")
            fail()
        } catch (e: SSLPeerUnverifiedException) {
            assertTrue(e.cause is CertificateException)
        }
    }

    @Test
    fun socketAdaptersHandleOnlyTheirSockets() {
        val socket = jdkSocket()

        // On the JDK socket this adapter reports no selected protocol. Configuring extensions
        // fails as an IOException wrapping an IllegalArgumentException.
        val android10 = AndroidSocketAdapter()
        assertFalse(android10.matchesSocket(socket))
        assertNull(android10.getSelectedProtocol(socket))
        try {
            android10.configureTlsExtensions(socket, "example.com", listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            fail()
        } catch (e: IOException) {
            assertTrue(e.cause is IllegalArgumentException)
        }

        // createAdapter on a socket that does not match throws AssertionError, so matchesSocket
        // must be checked first.
        val gms = GmsConscryptAdapterFactory()
        assertFalse(gms.matchesSocket(socket))
        try {
            gms.createAdapter(socket)
            fail()
        } catch (expected: AssertionError) {
        }

        // The delegate is built once, from the first matching socket only.
        val matching = mutableSetOf<SSLSocket>()
        // Counts createAdapter calls. The factory matches only sockets in the set, which starts
        // empty.
        var created = 0
        val lazy = LazySocketAdapter(object : LazySocketAdapter.AdapterFactory {
            override fun matchesSocket(sslSocket: SSLSocket) = sslSocket in matching
            override fun createAdapter(sslSocket: SSLSocket) = android10.also { created++ }
        })
        // While nothing matches, the lazy adapter answers null and creates no delegate.
        assertNull(lazy.getSelectedProtocol(socket))
        assertEquals(0, created)
        matching += socket
        // The second query uses a new socket that is not in the set. The count still ends at 1, so
        // once created, the delegate is reused without the factory being asked again.
        lazy.getSelectedProtocol(socket)
        lazy.getSelectedProtocol(jdkSocket())
        assertEquals(1, created)
    }
}
