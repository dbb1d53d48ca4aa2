/*
 * Wraps a CMCE private key parsed from a PKCS#8 PrivateKeyInfo, keeping the parsed parameters and
 * the info's attribute set in transient fields. getEncoded rebuilds PKCS#8 bytes from both, and
 * Java serialization writes exactly those bytes and parses them back the same way the constructor
 * does. Equality and hashing use only the key parameters' own encoding.
 */
package app.keys;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.crypto.cmce.CMCEPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.util.Strings;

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
     * Holds the attribute set taken from the PrivateKeyInfo, which getEncoded puts back into the
     * PKCS#8 output.
     */
    public transient ASN1Set algorithmId;
    public transient CMCEPrivateKeyParameters keyInfo;

    public PKCS8PrivateKey(PrivateKeyInfo pki) throws IOException {
        this.algorithmId = pki.getAttributes();
        // The cast throws ClassCastException when the parsed key is not CMCE, so only CMCE keys
        // can be wrapped.
        this.keyInfo = (CMCEPrivateKeyParameters) PrivateKeyFactory.createKey(pki);
    }

    /**
     * The transient fields are rebuilt from the encoded bytes that writeObject stored after the
     * default fields.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        PrivateKeyInfo pki = PrivateKeyInfo.getInstance((byte[]) in.readObject());
        this.algorithmId = pki.getAttributes();
        this.keyInfo = (CMCEPrivateKeyParameters) PrivateKeyFactory.createKey(pki);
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
        // Equality compares only the key bytes of keyInfo. algorithmId takes no part, so
        // keys differing only there compare equal.
        return Arrays.equals(keyInfo.getEncoded(),
                keyB.keyInfo.getEncoded());
    }

    public String getAlgorithm() {
        return Strings.toUpperCase(this.keyInfo.getParameters().getName());
    }

    /**
     * Any IOException while building the PKCS#8 structure yields null instead of an exception.
     */
    public byte[] getEncoded() {
        try {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(keyInfo, algorithmId).getEncoded();
        } catch (IOException ioe) {
            return null;
        }
    }

    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        // Hashes the same bytes equals compares, so equal keys always share a hash code.
        return org.bouncycastle.util.Arrays.hashCode(keyInfo.getEncoded());
    }

}
