/*
 * Generates a Kyber-768 key pair with BouncyCastle, encodes it as PKCS#8 and as X.509
 * SubjectPublicKeyInfo, and feeds both encodings through KeyProvider's engine methods. The keys
 * that come back must re-encode to the same bytes and carry the algorithm name that BouncyCastle's
 * own Kyber private key reports. An NTRU private key in the same PKCS#8 form is then offered, and
 * it must be rejected with InvalidKeySpecException.
 */
package crypto.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.pqc.crypto.crystals.kyber.KyberKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.crystals.kyber.KyberKeyPairGenerator;
import org.bouncycastle.pqc.crypto.crystals.kyber.KyberParameters;
import org.bouncycastle.pqc.crypto.ntru.NTRUKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.ntru.NTRUKeyPairGenerator;
import org.bouncycastle.pqc.crypto.ntru.NTRUParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.pqc.jcajce.provider.kyber.BCKyberPrivateKey;
import org.junit.Test;

public class KeyProviderTest {

    @Test
    public void kyberKeysRoundTripAndOtherAlgorithmsAreRefused() throws Exception {
        KyberKeyPairGenerator gen = new KyberKeyPairGenerator();
        // A fresh SecureRandom gives different keys on every run, so the assertions compare only
        // round-tripped encodings and never fixed bytes.
        gen.init(new KyberKeyGenerationParameters(new SecureRandom(), KyberParameters.kyber768));
        AsymmetricCipherKeyPair pair = gen.generateKeyPair();
        PrivateKeyInfo pki = PrivateKeyInfoFactory.createPrivateKeyInfo(pair.getPrivate());
        byte[] x509 = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(pair.getPublic()).getEncoded();

        KeyProvider factory = new KeyProvider();
        PrivateKey priv = factory.engineGeneratePrivate(new PKCS8EncodedKeySpec(pki.getEncoded()));
        PublicKey pub = factory.engineGeneratePublic(new X509EncodedKeySpec(x509));

        // Equal bytes after decoding and re-encoding show that nothing is lost or reordered in
        // either direction.
        assertArrayEquals(pki.getEncoded(), priv.getEncoded());
        assertArrayEquals(x509, pub.getEncoded());
        // A BCKyberPrivateKey built from the same PrivateKeyInfo supplies the expected algorithm
        // name, so the test does not hard-code it.
        assertEquals(new BCKyberPrivateKey(pki).getAlgorithm(), priv.getAlgorithm());
        assertEquals(priv.getAlgorithm(), pub.getAlgorithm());

        // the factory only takes the Kyber OIDs
        NTRUKeyPairGenerator ntru = new NTRUKeyPairGenerator();
        ntru.init(new NTRUKeyGenerationParameters(new SecureRandom(), NTRUParameters.ntruhps2048509));
        // The NTRU key has the same PKCS#8 shape as the Kyber key, so the algorithm identifier
        // inside it is the only thing that can lead the factory to refuse it.
        byte[] ntruPkcs8 = PrivateKeyInfoFactory.createPrivateKeyInfo(ntru.generateKeyPair().getPrivate()).getEncoded();
        assertThrows(InvalidKeySpecException.class, () -> factory.engineGeneratePrivate(new PKCS8EncodedKeySpec(ntruPkcs8)));
    }
}
