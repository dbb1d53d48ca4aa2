/*
 * Wraps a CMCE public key parsed from an X.509 SubjectPublicKeyInfo in a single transient field.
 * getEncoded rebuilds the SubjectPublicKeyInfo bytes from the parameters, and Java serialization
 * stores those bytes and parses them back through the same factory as the constructor. Equality
 * and hashing both use the parameters' own encoding.
 */
package app.keys;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.cmce.CMCEPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.util.Strings;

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

    public transient CMCEPublicKeyParameters publicKeyInfo;

    public X509PublicKey(SubjectPublicKeyInfo spki) throws IOException {
        // The cast throws ClassCastException for any non-CMCE public key.
        this.publicKeyInfo = (CMCEPublicKeyParameters) PublicKeyFactory.createKey(spki);
    }

    /**
     * Restores the transient key from the encoded bytes that writeObject appended after the
     * default fields.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.publicKeyInfo = (CMCEPublicKeyParameters) PublicKeyFactory.createKey(
                SubjectPublicKeyInfo.getInstance((byte[]) in.readObject()));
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
        // Equality compares only the key bytes of publicKeyInfo.
        return Arrays.equals(publicKeyInfo.getEncoded(),
                keyB.publicKeyInfo.getEncoded());
    }

    public String getAlgorithm() {
        return Strings.toUpperCase(this.publicKeyInfo.getParameters().getName());
    }

    /**
     * An IOException while building the X.509 structure yields null instead of an exception.
     */
    public byte[] getEncoded() {
        try {
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.publicKeyInfo).getEncoded();
        } catch (IOException ioe) {
            return null;
        }
    }

    public String getFormat() {
        return "X.509";
    }

    @Override
    public int hashCode() {
        // Uses the same bytes as equals, keeping hash codes equal for equal keys.
        return org.bouncycastle.util.Arrays.hashCode(this.publicKeyInfo.getEncoded());
    }

}
