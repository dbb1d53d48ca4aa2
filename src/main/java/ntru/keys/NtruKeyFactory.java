/*
 * A JCA key factory for NTRU keys that also works as a Bouncy Castle AsymmetricKeyInfoConverter.
 * Public keys are built from X.509 SubjectPublicKeyInfo and private keys from PKCS#8
 * PrivateKeyInfo, given either as parsed structures or as encoded key specs. When an encoded spec
 * fails to parse, the failure is rethrown as InvalidKeySpecException carrying the cause's text.
 * Key specs are exported only in those same two encodings, and translation accepts only this
 * package's key classes.
 */
package ntru.keys;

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

public final class NtruKeyFactory
        extends KeyFactorySpi
        implements AsymmetricKeyInfoConverter {

    @Override
    public final PublicKey generatePublic(SubjectPublicKeyInfo publicKeyInfo)
            throws IOException {
        return new NtruPublicKey(publicKeyInfo);
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo privateKeyInfo)
            throws IOException {
        return new NtruPrivateKey(privateKeyInfo);
    }

    public final PrivateKey engineGeneratePrivate(KeySpec keySpec)
            throws InvalidKeySpecException {
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            // The spec yields raw DER bytes, which are parsed into an ASN.1 object before
            // PrivateKeyInfo.getInstance wraps them.
            byte[] encryptedPrivateKeyData = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
            try {
                PrivateKeyInfo privateKeyInfo = PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encryptedPrivateKeyData));

                return new NtruPrivateKey(privateKeyInfo);
            } catch (Exception e) {
                // Only the exception's toString text is kept; the cause itself is not attached to
                // the new exception.
                throw new InvalidKeySpecException(e.toString());
            }
        }

        // Any other spec type ends here, for example an RSA private key spec.
        throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
    }

    public final PublicKey engineGeneratePublic(KeySpec keySpec)
            throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec) {
            byte[] encKey = ((X509EncodedKeySpec) keySpec).getEncoded();

            try {
                // Here getInstance takes the encoded bytes directly, while the private path parses
                // them into ASN.1 first.
                SubjectPublicKeyInfo publicKeyInfo = SubjectPublicKeyInfo.getInstance(encKey);
                return new NtruPublicKey(publicKeyInfo);
            } catch (Exception e) {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
    }

    public final KeySpec engineGetKeySpec(Key key, Class keySpec)
            throws InvalidKeySpecException {
        // A private key asked for an X.509 spec, or a public key asked for PKCS#8, falls through
        // to the final unknown-specification error.
        if (key instanceof NtruPrivateKey) {
            // isAssignableFrom also accepts a requested class that extends the spec class, and the
            // export still returns the base spec.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof NtruPublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }

        throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
    }

    public final Key engineTranslateKey(Key key)
            throws InvalidKeyException {
        // No conversion is attempted: this package's own keys come back as the same object, and
        // every other key is rejected.
        if (key instanceof NtruPrivateKey || key instanceof NtruPublicKey) {
            return key;
        }

        throw new InvalidKeyException("Unsupported key type");
    }
}
