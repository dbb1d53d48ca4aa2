/*
 * Tests that PkcsKeyFactory rebuilds Classic McEliece keys from their standard encodings. A pair
 * made by Bouncy Castle's low-level generator is encoded as PKCS#8 (private) and X.509
 * SubjectPublicKeyInfo (public), decoded through the factory, and re-encoded; the bytes must
 * match, the algorithm names must agree with each other and with Bouncy Castle's own public key
 * class, and two decodes of the same private bytes must be equal.
 */
package app.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.pqc.crypto.cmce.CMCEKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.cmce.CMCEKeyPairGenerator;
import org.bouncycastle.pqc.crypto.cmce.CMCEParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.pqc.jcajce.provider.cmce.BCCMCEPublicKey;
import org.junit.Test;

public class PkcsKeyFactoryTest {

    @Test
    public void cmceKeysRoundTripThroughPkcs8AndX509() throws Exception {
        CMCEKeyPairGenerator gen = new CMCEKeyPairGenerator();
        // The pair comes from a fresh SecureRandom, so each run checks a different key; every
        // assertion compares encodings or names, never fixed key bytes.
        gen.init(new CMCEKeyGenerationParameters(new SecureRandom(), CMCEParameters.mceliece348864r3));
        AsymmetricCipherKeyPair pair = gen.generateKeyPair();
        byte[] pkcs8 = PrivateKeyInfoFactory.createPrivateKeyInfo(pair.getPrivate()).getEncoded();
        SubjectPublicKeyInfo spki = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(pair.getPublic());

        PkcsKeyFactory factory = new PkcsKeyFactory();
        PrivateKey priv = factory.engineGeneratePrivate(new PKCS8EncodedKeySpec(pkcs8));
        PublicKey pub = factory.engineGeneratePublic(new X509EncodedKeySpec(spki.getEncoded()));

        assertArrayEquals(pkcs8, priv.getEncoded());
        assertArrayEquals(spki.getEncoded(), pub.getEncoded());
        // Comparing with a BCCMCEPublicKey built on the same SPKI requires the factory to name the
        // algorithm as that Bouncy Castle class does.
        assertEquals(new BCCMCEPublicKey(spki).getAlgorithm(), pub.getAlgorithm());
        assertEquals(pub.getAlgorithm(), priv.getAlgorithm());
        // Two separate decodes compare equal, so the private key's equals must compare content
        // rather than identity.
        assertEquals(priv, factory.engineGeneratePrivate(new PKCS8EncodedKeySpec(pkcs8)));
    }
}
