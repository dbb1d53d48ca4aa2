package crypto.keys;

import b9.AlgorithmIdentifier;
import b9.SubjectPublicKeyInfo;

import callaza.FirebaseHolder;

import ha.KeyBytes;
import ha.TournamentLogoUrls;

import j8.X509Info;

import o9.PublicKeyDecoder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * All state is transient; serialized as the default fields followed by the encoded key bytes
 */
public final class X509PublicKey implements PublicKey, Key {
    public transient String algorithm;
    public transient byte[] encodedKey;
    public transient SubjectPublicKeyInfo publicKeyInfo;

    public X509PublicKey(X509Info x509Info) throws IOException {
        // encodedKey stays null here and is filled on the first getEncoded call
        this.publicKeyInfo = (SubjectPublicKeyInfo) PublicKeyDecoder.decode(x509Info);
        this.algorithm = TournamentLogoUrls.normalize(((AlgorithmIdentifier) this.publicKeyInfo.algorithm).oid);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // Reads the one byte array writeObject wrote; encodedKey is left null, so the first
        // getEncoded after deserialization encodes again
        this.publicKeyInfo = (SubjectPublicKeyInfo) PublicKeyDecoder.decode(X509Info.parse((byte[]) objectInputStream.readObject()));
        this.algorithm = TournamentLogoUrls.normalize(((AlgorithmIdentifier) this.publicKeyInfo.algorithm).oid);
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
            // Equality and hashCode both come from the encoding, so keys built from the same bytes
            // match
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
            this.encodedKey = FirebaseHolder.encode(this.publicKeyInfo);
        }
        return KeyBytes.copy(this.encodedKey);
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        return KeyBytes.hash(getEncoded());
    }
}
