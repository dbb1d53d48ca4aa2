package net.selladex.platform

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import app.request.Protocol
import platform.Platform
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
internal class AndroidSocketAdapter : SocketAdapter {
    /**
     * Needs both ALPN support and API level 29 (Q) or later.
     */
    override fun isSupported(): Boolean =
        Platform.PlatformSupport.isAlpnSupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    override fun isSocketSupported(socket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(socket)

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? =
        socket.applicationProtocol.let { protocol ->
            if (protocol == null || protocol == "") null else protocol
        }

    @SuppressLint("NewApi")
    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            androidx.appcompat.widget.a_2.i(sslSocket)
            val sslParameters = sslSocket.sslParameters
            // The edited parameters are set back on the socket so the ALPN list takes effect.
            sslParameters.applicationProtocols =
                Platform.PlatformSupport.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // Rethrown as IOException so callers handle it like any other connection failure.
            throw IOException("Android internal error", iae)
        }
    }
}
