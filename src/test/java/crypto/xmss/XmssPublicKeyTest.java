/*
 * Builds XMSS and XMSS^MT public keys from SubjectPublicKeyInfo produced by BouncyCastle's
 * generators. It checks that the wrappers keep the exact encoding, the tree height, the layer
 * count and the OID of the tree digest. Height 4 means a single XMSS tree of 16 leaves. The XMSS
 * key also goes through Java serialisation, the XMSS^MT key is rebuilt from its own encoding, and
 * both must yield an equal key.
 */
package crypto.xmss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.SecureRandom;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.pqc.crypto.xmss.XMSSKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.xmss.XMSSKeyPairGenerator;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTKeyPairGenerator;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;
import org.bouncycastle.pqc.crypto.xmss.XMSSParameters;
import org.junit.Test;

public class XmssPublicKeyTest {

    @Test
    public void xmssKeyKeepsEncodingHeightAndTreeDigest() throws Exception {
        XMSSKeyPairGenerator gen = new XMSSKeyPairGenerator();
        // The digest given here is what getParameters later reports as an OID: SHA256Digest
        // becomes id_sha256.
        gen.init(new XMSSKeyGenerationParameters(new XMSSParameters(4, new SHA256Digest()), new SecureRandom()));
        SubjectPublicKeyInfo spki = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(gen.generateKeyPair().getPublic());

        XmssPublicKey key = new XmssPublicKey(spki);

        assertArrayEquals(spki.getEncoded(), key.getEncoded());
        // The height is read from the BouncyCastle parameters held inside the wrapper, so it must
        // survive the parse of the SubjectPublicKeyInfo.
        assertEquals(4, key.getKeyParams().getParameters().getHeight());
        assertEquals(NISTObjectIdentifiers.id_sha256, key.getParameters());

        // Java serialisation goes through the encoded form and rebuilds an equal key
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(key);
        }
        // The copy must be equal and must hash the same, because a key that compares equal to
        // another but hashes differently would break hash-based collections.
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(key, copy);
        assertEquals(key.hashCode(), copy.hashCode());
    }

    @Test
    public void xmssMtKeyKeepsEncodingHeightLayersAndTreeDigest() throws Exception {
        XMSSMTKeyPairGenerator gen = new XMSSMTKeyPairGenerator();
        // A total height of 4 over 2 layers gives two levels of trees of height 2 each.
        // SHAKEDigest(128) is expected back as id_shake128.
        gen.init(new XMSSMTKeyGenerationParameters(new XMSSMTParameters(4, 2, new SHAKEDigest(128)), new SecureRandom()));
        SubjectPublicKeyInfo spki = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(gen.generateKeyPair().getPublic());

        XmssMtPublicKey key = new XmssMtPublicKey(spki);

        assertArrayEquals(spki.getEncoded(), key.getEncoded());
        assertEquals(4, key.getKeyParams().getParameters().getHeight());
        assertEquals(2, key.getKeyParams().getParameters().getLayers());
        assertEquals(NISTObjectIdentifiers.id_shake128, key.getParameters());
        // Parsing the key's own encoding and comparing the result with equals checks that encoding
        // and parsing are inverse for this key type.
        assertEquals(key, new XmssMtPublicKey(SubjectPublicKeyInfo.getInstance(key.getEncoded())));
    }
}
