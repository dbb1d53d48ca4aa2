package crypto.keys;

import b9.AlgorithmIdentifier;
import b9.PrivateKeyInfo;

import d8.AppDatabase;

import ha.KeyBytes;
import ha.TournamentLogoUrls;

import i8.Pkcs8Info;

import o9.PrivateKeyDecoder;
import o9.PrivateKeyEncoder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

/**
 * All state is transient; the serialized form is the default fields followed by the encoded key
 * bytes
 */
public final class Pkcs8PrivateKey implements PrivateKey, Key {
    public transient String algorithm;
    public transient AppDatabase parameters;
    public transient PrivateKeyInfo privateKeyInfo;

    public Pkcs8PrivateKey(Pkcs8Info pkcs8Info) throws IOException {
        this.parameters = pkcs8Info.attributes;
        // The attributes are kept so getEncoded can re-encode the key with them
        this.privateKeyInfo = (PrivateKeyInfo) PrivateKeyDecoder.decode(pkcs8Info);
        this.algorithm = TournamentLogoUrls.normalize(((AlgorithmIdentifier) this.privateKeyInfo.algorithm).oid);
    }

    /**
     * Must read in the order writeObject wrote: default fields first, then one byte array, rebuilt
     * exactly as the constructor does
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        Pkcs8Info parse = Pkcs8Info.parse((byte[]) objectInputStream.readObject());
        this.parameters = parse.attributes;
        this.privateKeyInfo = (PrivateKeyInfo) PrivateKeyDecoder.decode(parse);
        this.algorithm = TournamentLogoUrls.normalize(((AlgorithmIdentifier) this.privateKeyInfo.algorithm).oid);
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
            // Keys are equal when their encodings match, which keeps equals consistent with
            // hashCode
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
        // Re-encoded on every call with nothing cached; returns null if encoding fails
        try {
            return PrivateKeyEncoder.encode(this.privateKeyInfo, this.parameters).getEncoded();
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
        return KeyBytes.hash(getEncoded());
    }
}
