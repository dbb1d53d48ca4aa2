/*
 * Checks that every socket TlsSocketFactory creates is an SSLSocket whose enabled protocols are
 * exactly the factory's list, across all six createSocket overloads. The factory is allocated
 * without its constructor, and its delegate and protocols fields are filled by reflection, so the
 * test controls both. A loopback ServerSocket gives the connecting overloads an endpoint; it never
 * accepts, and no handshake is started.
 */
package com.adyen.threeds2.internal.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.junit.Test;

/**
 * The factory's constructor reads its TLS names from hidden strings that this copy of the SDK has blank, so the
 * factory is made here without it and given a delegate and a protocol list, as the constructor would.
 */
public class TlsSocketFactoryTest {

    private static TlsSocketFactory factory(String... protocols) throws Exception {
        // allocateInstance creates the factory with null fields and runs no constructor, so both
        // fields must be set before any createSocket call.
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        TlsSocketFactory factory = (TlsSocketFactory) unsafe.getClass()
                .getMethod("allocateInstance", Class.class).invoke(unsafe, TlsSocketFactory.class);
        // init(null, null, null) makes the context use the platform's default key managers, trust
        // managers and random source; its socket factory becomes the delegate.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        set(factory, "delegate", context.getSocketFactory());
        set(factory, "protocols", protocols);
        return factory;
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = TlsSocketFactory.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void socketsAreLimitedToTheFactorysProtocols() throws Exception {
        // With a single protocol, the expected enabled-protocols array is exact: it is the
        // one-element array {"TLSv1.2"}.
        TlsSocketFactory factory = factory("TLSv1.2");
        try (ServerSocket server = new ServerSocket(0, 4, InetAddress.getLoopbackAddress())) {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            int port = server.getLocalPort();
            // Covers the unconnected, host-name, address, local-bind and layered forms. The
            // layered form wraps a plain socket that is already connected and passes autoClose
            // true, so closing the SSL socket also closes the plain one.
            Socket[] sockets = {
                    factory.createSocket(),
                    factory.createSocket("127.0.0.1", port),
                    factory.createSocket(loopback, port),
                    factory.createSocket(loopback, port, loopback, 0),
                    factory.createSocket("127.0.0.1", port, loopback, 0),
                    factory.createSocket(new Socket(loopback, port), "127.0.0.1", port, true),
            };
            for (Socket socket : sockets) {
                assertTrue(socket instanceof SSLSocket);
                assertArrayEquals(new String[]{"TLSv1.2"}, ((SSLSocket) socket).getEnabledProtocols());
                socket.close();
            }
        }
        // Only the sizes are compared here: the supported cipher-suite list must be at least as
        // long as the default list.
        assertTrue(factory.getSupportedCipherSuites().length >= factory.getDefaultCipherSuites().length);
    }
}
