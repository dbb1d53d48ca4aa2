package app.keys;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * Public key whose encoded form is X.509.
 */
public final class X509PublicKey implements PublicKey, Key {

    /**
     * Transient. writeObject stores the encoded bytes, and readObject parses them back into this
     * field.
     */
    public transient z8.d_2 publicKeyInfo;

    public X509PublicKey(j8.b_2 spki) throws IOException {
        this.publicKeyInfo = (z8.d_2) o9.c.a(spki);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Must run after defaultReadObject to match the order in which writeObject wrote the
        // stream.
        this.publicKeyInfo = (z8.d_2) o9.c.a(
                j8.b_2.l((byte[]) in.readObject()));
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
        if (!(o instanceof X509PublicKey)) {
            return false;
        }

        X509PublicKey keyB = (X509PublicKey) o;
        // Equality compares only the bytes derived from publicKeyInfo.d.
        return Arrays.equals(ha.a_2.a(publicKeyInfo.d),
                ha.a_2.a(keyB.publicKeyInfo.d));
    }

    public String getAlgorithm() {
        return ha.e.b(((z8.b_2) this.publicKeyInfo.c).a);
    }

    public byte[] getEncoded() {
        try {
            return o9.d_2.a(this.publicKeyInfo).getEncoded();
        } catch (IOException ioe) {
            // Returns null instead of throwing when encoding fails, so callers must handle null.
            return null;
        }
    }

    public String getFormat() {
        return "X.509";
    }

    @Override
    public int hashCode() {
        // Hashes the same bytes that equals compares, keeping hashCode consistent with equals.
        return ha.a_2.e(ha.a_2.a(this.publicKeyInfo.d));
    }

}
