/*
 * Checks that BikePrivateKey encodes its three byte arrays exactly as BouncyCastle's
 * BIKEPrivateKeyParameters does for the same parameter set and arrays, that the private key
 * reports its parameters by identity, and that BikePublicKey reports itself as not private and
 * holds its own data array.
 */
package bike;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.bouncycastle.pqc.crypto.bike.BIKEParameters;
import org.bouncycastle.pqc.crypto.bike.BIKEPrivateKeyParameters;
import org.junit.Test;

public class BikePrivateKeyTest {

    @Test
    public void encodingMatchesBouncyCastleBikePrivateKey() {
        byte[] a = {1, 2, 3, 4};
        byte[] b = {5, 6};
        byte[] c = {7, 8, 9};
        BikePrivateKey key = new BikePrivateKey(BikeParams.bike128, a, b, c);
        assertArrayEquals(new BIKEPrivateKeyParameters(BIKEParameters.bike128, a, b, c).getEncoded(), key.getEncoded());
        // a missing part is skipped
        assertArrayEquals(new BIKEPrivateKeyParameters(BIKEParameters.bike128, a, null, c).getEncoded(),
                new BikePrivateKey(BikeParams.bike128, a, null, c).getEncoded());
        assertTrue(key.isPrivate());
        assertSame(BikeParams.bike128, key.getParams());

        BikePublicKey pub = new BikePublicKey(BikeParams.bike256, c);
        // Changing c after the public key is built, and still reading 7, 8, 9 from pub.data, shows
        // that the public key does not share the caller's array. The private key had already been
        // encoded from c before this point.
        c[0] = 0;
        assertFalse(pub.isPrivate());
        assertArrayEquals(new byte[] {7, 8, 9}, pub.data);
    }
}
