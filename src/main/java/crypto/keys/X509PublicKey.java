/*
 * Wraps a Kyber public key as a standard Java PublicKey in X.509 SubjectPublicKeyInfo form. The
 * encoding is built lazily from the key parameters and cached. Serialization writes only that
 * encoding and rebuilds the parameters from it on read, and equality and hash codes are based on
 * the encoding.
 */
package crypto.keys;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.crystals.kyber.KyberPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.jcajce.provider.util.KeyUtil;
import org.bouncycastle.util.Strings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class X509PublicKey implements PublicKey, Key {
    public transient String algorithm;
    /**
     * Transient cache for getEncoded. It is null after construction and after deserialization, so
     * it is filled on first use.
     */
    public transient byte[] encodedKey;
    public transient KyberPublicKeyParameters publicKeyInfo;

    public X509PublicKey(SubjectPublicKeyInfo x509Info) throws IOException {
        // Non-Kyber key data fails the cast with ClassCastException.
        this.publicKeyInfo = (KyberPublicKeyParameters) PublicKeyFactory.createKey(x509Info);
        this.algorithm = Strings.toUpperCase(this.publicKeyInfo.getParameters().getName());
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // Rebuilds from the bytes writeObject stored; the algorithm name is derived again rather
        // than read.
        this.publicKeyInfo = (KyberPublicKeyParameters) PublicKeyFactory.createKey(SubjectPublicKeyInfo.getInstance((byte[]) objectInputStream.readObject()));
        this.algorithm = Strings.toUpperCase(this.publicKeyInfo.getParameters().getName());
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof X509PublicKey) {
            // Compares encodings, so two instances built from the same key bytes are equal. Each
            // side's getEncoded returns a fresh copy.
            return Arrays.equals(getEncoded(), ((X509PublicKey) obj).getEncoded());
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public final byte[] getEncoded() {
        // Encoded once and cached; callers always get a copy
        if (this.encodedKey == null) {
            this.encodedKey = KeyUtil.getEncodedSubjectPublicKeyInfo(this.publicKeyInfo);
        }
        return org.bouncycastle.util.Arrays.clone(this.encodedKey);
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        return org.bouncycastle.util.Arrays.hashCode(getEncoded());
    }
}
