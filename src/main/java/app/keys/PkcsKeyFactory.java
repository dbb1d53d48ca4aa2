/*
 * Key factory that turns encoded PKCS#8 and X.509 bytes, or already-parsed PrivateKeyInfo and
 * SubjectPublicKeyInfo structures, into PKCS8PrivateKey and X509PublicKey wrappers, and turns
 * those wrappers back into encoded specs. Every route ends in the wrapper constructors, which cast
 * the parsed key to CMCE parameters, so keys for another algorithm fail there. On the spec routes
 * any such failure is rethrown as InvalidKeySpecException carrying the cause's text.
 */
package app.keys;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * concrete {@code KeyFactorySpi} implementation supporting PKCS#8 private and X.509 public key
 * formats.
 */
public final class PkcsKeyFactory extends KeyFactorySpi implements AsymmetricKeyInfoConverter {

    /**
     * Called with structures that are already parsed, so no byte decoding happens here and an
     * IOException passes straight through.
     */
    @Override
    public final PublicKey generatePublic(SubjectPublicKeyInfo spki) throws IOException {
        return new X509PublicKey(spki);
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo pki) throws IOException {
        return new PKCS8PrivateKey(pki);
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec spec) throws InvalidKeySpecException {
        // Any spec other than PKCS8EncodedKeySpec is rejected before any bytes are read.
        if (!(spec instanceof PKCS8EncodedKeySpec)) {
            throw new InvalidKeySpecException(
                    "Unsupported key specification: " + spec.getClass() + ".");
        }

        PKCS8EncodedKeySpec keySpec = (PKCS8EncodedKeySpec) spec;
        byte[] encodedKey = keySpec.getEncoded();
        try {
            // Malformed DER, an unknown algorithm or the CMCE cast failure are all caught below
            // and rethrown as one exception type.
            PrivateKeyInfo pki = PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encodedKey));
            return new PKCS8PrivateKey(pki);
        } catch (Exception exception) {
            throw new InvalidKeySpecException(exception.toString());
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec spec) throws InvalidKeySpecException {
        if (spec instanceof X509EncodedKeySpec) {
            byte[] encodedKey = ((X509EncodedKeySpec) spec).getEncoded();
            try {
                SubjectPublicKeyInfo spki = SubjectPublicKeyInfo.getInstance(encodedKey);
                return new X509PublicKey(spki);
            } catch (Exception exception) {
                throw new InvalidKeySpecException(exception.toString());
            }
        }
        // Reached for every spec that is not an X509EncodedKeySpec.
        throw new InvalidKeySpecException("Unknown key specification: " + spec + ".");
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec) throws InvalidKeySpecException {
        // isAssignableFrom also accepts supertypes, so asking for KeySpec.class or
        // EncodedKeySpec.class returns a PKCS8EncodedKeySpec; asking a PKCS8PrivateKey for
        // X509EncodedKeySpec falls through to the final unknown-specification throw, while a
        // foreign key type is rejected as unsupported.
        if (key instanceof PKCS8PrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof X509PublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            throw new InvalidKeySpecException(
                    "Unsupported key type: " + key.getClass() + ".");
        }
        throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Only this factory's own wrappers are accepted, and they are returned unchanged without
        // re-encoding.
        if (key instanceof PKCS8PrivateKey || key instanceof X509PublicKey) {
            return key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }

}
