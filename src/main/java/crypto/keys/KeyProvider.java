/*
 * Key factory for Kyber keys, set up with six Kyber object identifiers. Encoded X.509 and PKCS#8
 * key structures are turned into X509PublicKey and Pkcs8PrivateKey. Those two classes are the only
 * key types it will export as specs or accept for translation.
 */
package crypto.keys;

import org.bouncycastle.asn1.bc.BCObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.jcajce.provider.util.BaseKeyFactorySpi;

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

public final class KeyProvider extends BaseKeyFactorySpi {
    /**
     * Three Kyber sizes, each with and without the _aes suffix, handed to the base class as the
     * identifiers this factory serves.
     */
    public static final HashSet supportedOids = new HashSet();

    static {
        supportedOids.add(BCObjectIdentifiers.kyber512);
        supportedOids.add(BCObjectIdentifiers.kyber768);
        supportedOids.add(BCObjectIdentifiers.kyber1024);
        supportedOids.add(BCObjectIdentifiers.kyber512_aes);
        supportedOids.add(BCObjectIdentifiers.kyber768_aes);
        supportedOids.add(BCObjectIdentifiers.kyber1024_aes);
    }

    public KeyProvider() {
        super(supportedOids);
    }

    @Override
    public final PublicKey generatePublic(SubjectPublicKeyInfo x509Info) throws IOException {
        return new X509PublicKey(x509Info);
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo pkcs8Info) throws IOException {
        return new Pkcs8PrivateKey(pkcs8Info);
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof Pkcs8PrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else {
            // Keys of any other class are rejected before the spec type is looked at.
            if (!(key instanceof X509PublicKey)) {
                throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
            }
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        }
        throw new InvalidKeySpecException("Unknown key specification: " + cls + ".");
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        if ((key instanceof Pkcs8PrivateKey) || (key instanceof X509PublicKey)) {
            return key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }
}
