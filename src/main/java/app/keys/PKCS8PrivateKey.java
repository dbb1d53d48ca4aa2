package app.keys;

import d8.c0_2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

/**
 * Private key whose encoded form is PKCS#8.
 */
public final class PKCS8PrivateKey implements PrivateKey, Key {

    /**
     * Both fields are transient. writeObject stores the encoded bytes instead, and readObject
     * rebuilds both fields from those bytes.
     */
    public transient c0_2 algorithmId;
    public transient z8.c keyInfo;

    public PKCS8PrivateKey(i8.b_2 pki) throws IOException {
        this.algorithmId = pki.e;
        this.keyInfo = (z8.c) o9.a_2.a(pki);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Reads the byte array that writeObject wrote after the default fields. The read order
        // must match the write order.
        i8.b_2 pki = i8.b_2.l((byte[]) in.readObject());
        this.algorithmId = pki.e;
        this.keyInfo = (z8.c) o9.a_2.a(pki);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(this.getEncoded());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PKCS8PrivateKey)) {
            return false;
        }
        PKCS8PrivateKey keyB = (PKCS8PrivateKey) o;
        // Equality compares only the bytes derived from keyInfo.d. algorithmId takes no part, so
        // keys differing only there compare equal.
        return Arrays.equals(ha.a_2.a(keyInfo.d),
                ha.a_2.a(keyB.keyInfo.d));
    }

    public String getAlgorithm() {
        return ha.e.b(((z8.b_2) this.keyInfo.c).a);
    }

    public byte[] getEncoded() {
        try {
            return o9.b_2.a(keyInfo, algorithmId).getEncoded();
        } catch (IOException ioe) {
            // Returns null instead of throwing when encoding fails, so callers must handle null.
            return null;
        }
    }

    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        // Hashes the same bytes that equals compares, so equal keys hash alike.
        return ha.a_2.e(ha.a_2.a(keyInfo.d));
    }

}
