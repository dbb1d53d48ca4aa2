/*
 * Factory used with LazySocketAdapter for sockets in the Conscrypt package. createAdapter finds
 * the socket's OpenSSLSocketImpl ancestor class and wraps it in OkHttp's reflective adapter.
 */
package net.selladex.platform

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.AndroidSocketAdapter as ConscryptSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

internal class GmsConscryptAdapterFactory : LazySocketAdapter.AdapterFactory {
    private val packagePrefix = "com.google.android.gms.org.conscrypt"

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        // The trailing dot requires the class to be inside the package, not merely to share its
        // name as a prefix.
        return sslSocket.javaClass.name.startsWith("$packagePrefix.")
    }

    override fun createAdapter(sslSocket: SSLSocket): SocketAdapter {
        val socketClass: Class<*> = sslSocket.javaClass
        var currentClass: Class<*> = socketClass
        // The walk stops at the first class with this simple name. It throws once it passes the
        // top of the hierarchy.
        while (currentClass.simpleName != "OpenSSLSocketImpl") {
            val nextClass = currentClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
            currentClass = nextClass
        }
        @Suppress("UNCHECKED_CAST")
        return ConscryptSocketAdapter(currentClass as Class<in SSLSocket>)
    }
}
