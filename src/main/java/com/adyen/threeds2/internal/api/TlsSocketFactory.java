/*
 * Wraps a platform SSL socket factory so that every socket it hands out has, when it is an
 * SSLSocket, its enabled protocols replaced by a fixed one-element list. The constructor builds
 * the inner factory from an SSLContext and fills that list, taking both the context's protocol
 * name and the list entry from decryptString. Each createSocket overload forwards to the inner
 * factory and passes the result through enableProtocols; the overload taking two addresses goes
 * there by way of dispatch and createSocketFromArgs. The cipher-suite queries forward unchanged.
 * The static counters are shared by all instances and rewritten by the methods without
 * synchronisation.
 */
package com.adyen.threeds2.internal.api;

import listeners.StatementBinder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;

import cipher.grid.GridState;

import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.RttCallingMode;
import com.adyen.threeds2.internal.security.checker.SecurityCheckerImpl;
import com.adyen.threeds2.internal.util.AlreadyDestroyedException;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

final class TlsSocketFactory extends SSLSocketFactory {
    // Counters mixed into the branch conditions of the string decoder.
    private static int decodeMirror;
    private static int decodeCounter = 1;
    // Counters mixed into the branch conditions of the socket methods.
    private static int branchCounter = 1;
    /**
     * Passed through RttCallingMode.Companion.mapChar in decryptString to give the grid width key,
     * so that the cell at row r and column c is table[r * key + c].
     */
    private static char tableSeed = '\ufb0a';
    private static int branchMirror;
    /**
     * Character table that decryptString maps entry by entry through mapChar into a fresh array
     * and then indexes by row and column.
     */
    private static char[] cipherTable = {};
    /**
     * Socket factory of the SSLContext built in the constructor; every socket and cipher-suite
     * request is forwarded to it.
     */
    private final SSLSocketFactory delegate;
    /**
     * One-element list that enableProtocols applies to each SSLSocket; it is filled once in the
     * constructor.
     */
    private final String[] protocols;

    /**
     * Each decryptString call writes its result into a one-element Object array, which is read
     * back and interned; the first result names the SSLContext protocol and the second becomes the
     * only enabled protocol.
     */
    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        int deadChar = 3 - KeyEvent.getDeadChar(0, 0);
        byte green = (byte) (9 - Color.green(0));
        Object[] parsed = new Object[1];
        decryptString(deadChar, green, "", parsed);
        SSLContext instance = SSLContext.getInstance(((String) parsed[0]).intern());
        // Null arguments make the context use the installed default key managers, trust managers
        // and SecureRandom, and init must run before getSocketFactory, which otherwise throws
        // IllegalStateException.
        instance.init(null, null, null);
        delegate = instance.getSocketFactory();
        int advance = TextUtils.getOffsetAfter("", 0) + 7;
        byte pid = (byte) (-1 - android.os.Process.getGidForName(""));
        String[] protocolNames = new String[1];
        Object[] parsed2 = new Object[1];
        decryptString(advance, pid, "", parsed2);
        protocolNames[0] = ((String) parsed2[0]).intern();
        protocols = protocolNames;
    }

    @Override
    public final Socket createSocket(String str, int i) throws IOException {
        // The % 128 keeps the mirror in 0..127 and the parity picks the branch; with the initial
        // branchCounter of 1, i2 is 92, which is even, so the wrapped socket is returned.
        int i2 = branchCounter + 91;
        branchMirror = i2 % 128;
        if (i2 % 2 != 0) {
            enableProtocols(delegate.createSocket(str, i));
            throw null;
        }
        return enableProtocols(delegate.createSocket(str, i));
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        Object n;
        int i2 = branchMirror + 27;
        branchCounter = i2 % 128;
        boolean z = i2 % 2 == 0;
        n = delegate.createSocket(inetAddress, i);
        if (!z) {
            n = enableProtocols((Socket) n);
        } else {
            enableProtocols((Socket) n);
            throw null;
        }
        // This check reads branchMirror after enableProtocols has rewritten it, so the order of
        // the calls decides the branch; from fresh state, 0 + 27 gives 27, enableProtocols sets
        // branchMirror to 114, and 114 + 49 = 163 is odd, so the socket is returned.
        int i3 = branchMirror + 49;
        branchCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return (Socket) n;
    }

    @Override
    public final Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        Object n;
        int i2 = branchMirror + 33;
        branchCounter = i2 % 128;
        if (!(i2 % 2 == 0)) {
            n = enableProtocols(delegate.createSocket(socket, str, i, z));
        } else {
            n = enableProtocols(delegate.createSocket(socket, str, i, z));
            int i4 = 59 / 0;
        }
        int i3 = branchMirror + 111;
        branchCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 22 / 0;
        }
        return (Socket) n;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        int i = branchMirror;
        int i2 = i + 37;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            delegate.getDefaultCipherSuites();
            throw null;
        }
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        int i = branchMirror;
        int i2 = i + 117;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        // The list comes straight from the delegate; the counter updates around it do not touch
        // the returned value.
        String[] supportedCipherSuites = delegate.getSupportedCipherSuites();
        int i4 = branchCounter + 99;
        branchMirror = i4 % 128;
        int i5 = i4 % 2;
        return supportedCipherSuites;
    }

    // Restricts SSL sockets to the configured protocols.
    private Socket enableProtocols(Socket socket) {
        // Both i2 and the later i + 87 start from this same snapshot of branchCounter, not from
        // each other.
        int i = branchCounter;
        int i2 = i + 77;
        branchMirror = i2 % 128;
        int i3 = i2 % 2;
        // A socket that is not an SSLSocket is returned unchanged.
        if (socket instanceof SSLSocket) {
            i += 87;
            branchMirror = i % 128;
            if (i % 2 != 0) {
                ((SSLSocket) socket).setEnabledProtocols(protocols);
                throw null;
            }
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }
        return socket;
    }

    @Override
    public final Socket createSocket() throws IOException {
        Socket n;
        int i = branchMirror;
        int i2 = i + 113;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            n = enableProtocols(delegate.createSocket());
        } else {
            n = enableProtocols(delegate.createSocket());
            int i3 = 77 / 0;
        }
        return n;
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        // Packs the arguments in the order createSocketFromArgs unpacks them: factory, remote
        // address, boxed remote port, local address, boxed local port; dispatch ignores the three
        // int arguments.
        return (Socket) dispatch(new Object[]{this, inetAddress, Integer.valueOf(i), inetAddress2, Integer.valueOf(i2)}, 893806329, -893806329, i);
    }

    @Override
    public final Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException {
        int i3 = branchCounter;
        int i4 = i3 + 123;
        branchMirror = i4 % 128;
        int i5 = i4 % 2;
        // Same forwarding as the other overloads: the delegate opens the socket and
        // enableProtocols restricts it before it is returned.
        Socket enableProtocols = enableProtocols(delegate.createSocket(str, i, inetAddress, i2));
        int i6 = branchMirror + 69;
        branchCounter = i6 % 128;
        int i7 = i6 % 2;
        return enableProtocols;
    }

    // Arguments: factory, remote address, remote port, local address, local port.
    private static Object createSocketFromArgs(Object[] arr) {
        try {
            TlsSocketFactory tlsSocketFactory = (TlsSocketFactory) arr[0];
            InetAddress inetAddress = (InetAddress) arr[1];
            // Ports arrive boxed as Integer and are read back through Number.intValue.
            int intValue = ((Number) arr[2]).intValue();
            InetAddress inetAddress2 = (InetAddress) arr[3];
            int intValue2 = ((Number) arr[4]).intValue();
            int i = branchCounter;
            int i2 = i + 23;
            branchMirror = i2 % 128;
            if (i2 % 2 != 0) {
                tlsSocketFactory.enableProtocols(tlsSocketFactory.delegate.createSocket(inetAddress, intValue, inetAddress2, intValue2));
                throw null;
            }
            Socket socket = tlsSocketFactory.enableProtocols(tlsSocketFactory.delegate.createSocket(inetAddress, intValue, inetAddress2, intValue2));
            int i3 = branchMirror + 43;
            branchCounter = i3 % 128;
            boolean z = true;
            if (i3 % 2 == 0) {
                z = false;
            }
            if (z) {
                return socket;
            }
            else {
                int i5 = 61 / 0;
                return socket;
            }
        } catch (Throwable thrown) {
            // Any throwable, including an IOException from the delegate, reaches the caller
            // unwrapped, so the declared IOException of createSocket still holds.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string of the given length and stores it in result[0].
    private static void decryptString(int length, byte key1, String key2, Object[] result) {
        char[] input = key2 != null ? key2.toCharArray() : null;
        GridState state = new GridState();
        char[] table = cipherTable;
        // Mapping goes into a fresh array, so cipherTable itself is not modified.
        if (table != null) {
            int tableLength = table.length;
            char[] mapped = new char[tableLength];
            int i1 = decodeCounter + 109;
            decodeMirror = i1 % 128;
            int i2 = i1 % 2;
            int i3 = 0;
            while (i3 < tableLength) {
                int i4 = decodeCounter + 27;
                decodeMirror = i4 % 128;
                if (i4 % 2 == 0) {
                    mapped[i3] = RttCallingMode.Companion.mapChar(table[i3]);
                    i3++;
                    continue;
                }
                mapped[i3] = RttCallingMode.Companion.mapChar(table[i3]);
                i3 >>= 1;
            }
            table = mapped;
        }
        char key = RttCallingMode.Companion.mapChar(tableSeed);
        char[] output = new char[length];
        int end;
        // Characters are decoded in pairs, and end marks where pairing stops; for an odd length
        // the trailing character is decoded alone from key1, for example length 7 on the even
        // counter branch gives end 6 and output[6] = input[6] - key1, leaving pairs 0-1, 2-3 and
        // 4-5.
        if (length % 2 == 0) {
            end = length;
        } else {
            int i2 = decodeCounter + 93;
            decodeMirror = i2 % 128;
            if (i2 % 2 != 0) {
                end = length + 3;
                output[end] = (char) (input[end] / key1);
            } else {
                end = length - 1;
                output[end] = (char) (input[end] - key1);
            }
        }
        // With end below 2 there is no full pair and the pair loop is skipped.
        if (end > 1) {
            int i2 = decodeMirror + 35;
            decodeCounter = i2 % 128;
            int i3 = i2 % 2;
            // The position is kept in state because the helper methods below receive state rather
            // than the index.
            state.position = 0;
            while (true) {
                int position = state.position;
                if (position >= end) {
                    break;
                }
                char first = input[position];
                state.firstChar = first;
                char second = input[position + 1];
                state.secondChar = second;
                // Two equal characters bypass the table and are each decoded by subtracting key1.
                if (first == second) {
                    int i4 = decodeMirror + 15;
                    decodeCounter = i4 % 128;
                    int i5 = i4 % 2;
                    output[position] = (char) (first - key1);
                    position++;
                    output[position] = (char) (second - key1);
                } else {
                    // After this call the row and column fields of state are read as the grid
                    // positions of the two characters, and the returned column is compared with
                    // firstColumn to detect a shared column.
                    int column = AlreadyDestroyedException.locatePair(state, state, key, state, state, key, state,
                            state, key, state, state, key, state);
                    int firstColumn = state.firstColumn;
                    // Same column: the first character's cell comes from
                    // SecurityCheckerImpl.wrappedIndex and the second is read at secondRow and
                    // firstColumn.
                    if (column == firstColumn) {
                        int index = SecurityCheckerImpl.wrappedIndex(state, state, key, key, state, state, key, key, state,
                                key, state);
                        int index2 = state.secondRow * key + state.firstColumn;
                        int target = state.position;
                        output[target] = table[index];
                        output[target + 1] = table[index2];
                    } else {
                        int firstRow = state.firstRow;
                        int secondRow = state.secondRow;
                        // Different rows and columns: each character is replaced by the cell at
                        // its own row and column.
                        if (firstRow != secondRow) {
                            int index2 = secondRow * key + state.secondColumn;
                            int target = state.position;
                            output[target] = table[firstRow * key + firstColumn];
                            output[target + 1] = table[index2];
                        } else {
                            // Same row: both columns go through StatementBinder.shiftWrapped with
                            // -1 and the grid width before lookup, and the results are also stored
                            // back into state.
                            int secondColumn = state.secondColumn = StatementBinder.shiftWrapped(state.secondColumn, key, -1, key);
                            int shiftedColumn = state.firstColumn = StatementBinder.shiftWrapped(firstColumn, key, -1, key);
                            int target = state.position;
                            output[target] = table[firstRow * key + secondColumn];
                            output[target + 1] = table[secondRow * key + shiftedColumn];
                        }
                    }
                }
                // Advances past the pair just written; the loop condition re-reads state.position.
                state.position += 2;
                int i4 = decodeMirror + 13;
                decodeCounter = i4 % 128;
                int i5 = i4 % 2;
            }
        }
        // The XOR runs over the full length, so the odd trailing character is masked too, and it
        // comes after all pair decoding.
        for (int i2 = 0; i2 < length; i2++) {
            output[i2] ^= 0x359a;
        }
        result[0] = new String(output);
    }

    /**
     * Only arr is used; it must follow the layout built by the createSocket overload that takes
     * two addresses.
     */
    public static Object dispatch(Object[] arr, int i3, int i4, int i5) {
        return createSocketFromArgs(arr);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
