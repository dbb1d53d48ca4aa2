package net.selladex.platform

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * A chain cleaner that lets [X509TrustManagerExtensions] verify the chain
 * and return the trusted one.
 */
class AndroidCertificateChainCleaner(
    private val trustManager: X509TrustManager,
    private val extensions: X509TrustManagerExtensions,
) : CertificateChainCleaner() {

    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        // The cast is unchecked, so every element must be an X509Certificate.
        val certificates = (chain as List<X509Certificate>).toTypedArray()

        try {
            // Returns the chain the platform trusts, which may differ from the chain the peer
            // sent.
            return extensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (ce: CertificateException) {
            // The failure is reported as SSLPeerUnverifiedException, keeping the original
            // exception as its cause.
            val ssl = SSLPeerUnverifiedException(ce.message)
            ssl.initCause(ce)
            throw ssl
        }
    }

    /**
     * Note that this class defines a custom [equals] method, so a corresponding [hashCode]
     * method is included that uses the underlying [trustManager] identity.
     *
     * Per contract, two objects where [equals] returns true for each other must implement [hashCode]
     * in a way where [hashCode] returns the same value for both objects.
     */
    override fun equals(other: Any?): Boolean {
        // Only the trust manager's identity counts; cleaners with different extensions still
        // compare equal.
        return other is AndroidCertificateChainCleaner && other.trustManager === trustManager
    }

    override fun hashCode(): Int = System.identityHashCode(trustManager)
}
