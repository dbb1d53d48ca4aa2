/*
 * Adapts SSL sockets through the android.net.ssl.SSLSockets API, which needs API 29 or later.
 * configureTlsExtensions turns on session tickets and sets the ALPN protocol names.
 * getSelectedProtocol later reads back the protocol that was negotiated.
 */
package net.selladex.platform

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
internal class AndroidSocketAdapter : SocketAdapter {
    /**
     * Needs an Android runtime and API level 29 (Q) or later.
     */
    override fun isSupported(): Boolean =
        Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    override fun matchesSocket(socket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(socket)

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? =
        socket.applicationProtocol.let { protocol ->
            if (protocol == null || protocol == "") null else protocol
        }

    @SuppressLint("NewApi")
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            // The parameters are changed on a copy and then set back on the socket so the change
            // takes effect.
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols =
                Platform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            throw IOException("Android internal error", iae)
        }
    }
}
