/*
 * Wraps a Kyber private key as a standard Java PrivateKey in PKCS#8 form. The key parameters and
 * the PKCS#8 attributes sit in transient fields and are re-encoded on demand. Java serialization
 * stores only that encoding and rebuilds all three fields from it on read, and equality and hash
 * codes are based on the encoding.
 */
package crypto.keys;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.crypto.crystals.kyber.KyberPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.util.Strings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class Pkcs8PrivateKey implements PrivateKey, Key {
    public transient String algorithm;
    public transient ASN1Set parameters;
    public transient KyberPrivateKeyParameters privateKeyInfo;

    public Pkcs8PrivateKey(PrivateKeyInfo pkcs8Info) throws IOException {
        // Attributes are kept so getEncoded can write them back into the re-encoded PKCS#8
        // structure.
        this.parameters = pkcs8Info.getAttributes();
        // The cast fails with ClassCastException if the PKCS#8 data holds a non-Kyber key.
        this.privateKeyInfo = (KyberPrivateKeyParameters) PrivateKeyFactory.createKey(pkcs8Info);
        // The algorithm name is the parameter set's name in upper case.
        this.algorithm = Strings.toUpperCase(this.privateKeyInfo.getParameters().getName());
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // Reads the byte array written by writeObject; defaultReadObject restores no fields here,
        // since every field is transient.
        PrivateKeyInfo parse = PrivateKeyInfo.getInstance((byte[]) objectInputStream.readObject());
        this.parameters = parse.getAttributes();
        this.privateKeyInfo = (KyberPrivateKeyParameters) PrivateKeyFactory.createKey(parse);
        this.algorithm = Strings.toUpperCase(this.privateKeyInfo.getParameters().getName());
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
        if (obj instanceof Pkcs8PrivateKey) {
            return Arrays.equals(getEncoded(), ((Pkcs8PrivateKey) obj).getEncoded());
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public final byte[] getEncoded() {
        // Rebuilt on every call, so equals and hashCode re-encode both keys each time. An encoding
        // failure yields null rather than an exception.
        try {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.privateKeyInfo, this.parameters).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        return org.bouncycastle.util.Arrays.hashCode(getEncoded());
    }
}
