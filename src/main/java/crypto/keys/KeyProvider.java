package crypto.keys;

import ca.AsymmetricKeyProvider;

import e8.ObjectIdentifiers;

import j8.X509Info;

import i8.Pkcs8Info;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

public final class KeyProvider extends AsymmetricKeyProvider {
    /**
     * Filled once by the static block below, before any constructor can pass it to the base class
     */
    public static final HashSet supportedOids = new HashSet();

    static {
        supportedOids.add(ObjectIdentifiers.firstKeyAlgorithm);
        supportedOids.add(ObjectIdentifiers.secondKeyAlgorithm);
        supportedOids.add(ObjectIdentifiers.thirdKeyAlgorithm);
        supportedOids.add(ObjectIdentifiers.fourthKeyAlgorithm);
        supportedOids.add(ObjectIdentifiers.fifthKeyAlgorithm);
        supportedOids.add(ObjectIdentifiers.sixthKeyAlgorithm);
    }

    public KeyProvider() {
        super(supportedOids);
    }

    @Override
    public final PublicKey generatePublic(X509Info x509Info) throws IOException {
        return new X509PublicKey(x509Info);
    }

    @Override
    public final PrivateKey generatePrivate(Pkcs8Info pkcs8Info) throws IOException {
        return new Pkcs8PrivateKey(pkcs8Info);
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof Pkcs8PrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else {
            if (!(key instanceof X509PublicKey)) {
                throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
            }
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        }
        throw new InvalidKeySpecException(androidx.appcompat.widget.c.e("Unknown key specification: ", cls, "."));
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // No conversion takes place: keys of other classes are rejected, and own keys are returned
        // as the same instance
        if ((key instanceof Pkcs8PrivateKey) || (key instanceof X509PublicKey)) {
            return key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }
}
