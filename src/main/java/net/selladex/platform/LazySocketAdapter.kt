/*
 * Defers creating a socket adapter until the first matching socket is used, then caches it. Every
 * later socket is handled by that same delegate. Whether a socket is handled at all is decided by
 * the factory's matchesSocket.
 */
package net.selladex.platform

import okhttp3.Protocol
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket

class LazySocketAdapter(
    private val adapterFactory: AdapterFactory,
) : SocketAdapter {

    /**
     * Set at most once, inside synchronized(this), so that concurrent first calls create only one
     * adapter.
     */
    private var delegate: SocketAdapter? = null

    /**
     * Always true; whether a given socket is handled is decided per socket by matchesSocket.
     */
    override fun isSupported(): Boolean = true

    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        adapterFactory.matchesSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val adapter = synchronized(this) {
            delegate ?: run {
                // If the socket does not match, nothing is cached and the call does nothing. A
                // later matching socket can still create the delegate.
                if (adapterFactory.matchesSocket(sslSocket)) {
                    adapterFactory.createAdapter(sslSocket).also {
                        delegate = it
                    }
                } else {
                    null
                }
            }
        }

        return adapter?.getSelectedProtocol(sslSocket)
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        val adapter = synchronized(this) {
            delegate ?: run {
                if (adapterFactory.matchesSocket(sslSocket)) {
                    adapterFactory.createAdapter(sslSocket).also {
                        delegate = it
                    }
                } else {
                    null
                }
            }
        }

        adapter?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    /**
     * Lets each socket family decide which sockets it claims and how to build the adapter for
     * them.
     */
    interface AdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
