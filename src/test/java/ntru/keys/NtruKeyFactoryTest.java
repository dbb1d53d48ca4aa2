/*
 * Round-trips an NTRU key pair from BouncyCastle's post-quantum generator through NtruKeyFactory.
 * The PKCS#8 and X.509 encodings from BouncyCastle's info factories must come back byte for byte
 * from the keys the factory builds. The factory must also produce an X509EncodedKeySpec for the
 * public key. Specs paired with the wrong kind of key must throw InvalidKeySpecException.
 */
package ntru.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.pqc.crypto.ntru.NTRUKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.ntru.NTRUKeyPairGenerator;
import org.bouncycastle.pqc.crypto.ntru.NTRUParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.junit.Test;

public class NtruKeyFactoryTest {

    @Test
    public void keysRoundTripThroughPkcs8AndX509() throws Exception {
        NTRUKeyPairGenerator gen = new NTRUKeyPairGenerator();
        // A fresh SecureRandom gives different keys on each run, so the test relies on round-trip
        // equality rather than fixed bytes.
        gen.init(new NTRUKeyGenerationParameters(new SecureRandom(), NTRUParameters.ntruhps2048509));
        AsymmetricCipherKeyPair pair = gen.generateKeyPair();
        byte[] pkcs8 = PrivateKeyInfoFactory.createPrivateKeyInfo(pair.getPrivate()).getEncoded();
        byte[] x509 = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(pair.getPublic()).getEncoded();

        NtruKeyFactory factory = new NtruKeyFactory();
        // The engine methods of the key factory SPI are called directly, without
        // KeyFactory.getInstance or a registered provider.
        PrivateKey priv = factory.engineGeneratePrivate(new PKCS8EncodedKeySpec(pkcs8));
        PublicKey pub = factory.engineGeneratePublic(new X509EncodedKeySpec(x509));

        // Byte equality shows the factory keeps the parsed key data and encodes it exactly as
        // BouncyCastle did.
        assertArrayEquals(pkcs8, priv.getEncoded());
        assertArrayEquals(x509, pub.getEncoded());
        assertEquals("NTRU", priv.getAlgorithm());
        assertArrayEquals(x509, ((X509EncodedKeySpec) factory.engineGetKeySpec(pub, X509EncodedKeySpec.class)).getEncoded());
        // specs of the wrong kind are refused
        assertThrows(InvalidKeySpecException.class, () -> factory.engineGeneratePrivate(new X509EncodedKeySpec(x509)));
        // Asking for an X.509 spec from a private key is refused too.
        assertThrows(InvalidKeySpecException.class, () -> factory.engineGetKeySpec(priv, X509EncodedKeySpec.class));
    }
}
