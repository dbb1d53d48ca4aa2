/*
 * Checks ShakeDigest, a SHAKE extendable-output digest, in two ways: against published empty-input
 * vectors at both strengths, and against BouncyCastle's SHAKEDigest on "abc". The helper below
 * absorbs the input and then squeezes a length chosen by the caller. The second test instead uses
 * the fixed-size doFinal(out, 0) form. It also reuses one instance, which shows that finishing
 * clears the absorbed state. A strength of 512 must be refused at construction.
 */
package digest.shake;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.digests.SHAKEDigest;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class ShakeDigestTest {

    /**
     * Absorbs the whole array in one update, then squeezes exactly outLen bytes with the
     * three-argument doFinal.
     */
    private static byte[] digest(ShakeDigest d, byte[] in, int outLen) {
        d.update(in, 0, in.length);
        byte[] out = new byte[outLen];
        d.doFinal(out, 0, outLen);
        return out;
    }

    @Test
    public void emptyInputGivesFips202Output() {
        // FIPS 202 SHAKE128("") and SHAKE256("") vectors, first 32 bytes
        assertArrayEquals(Hex.decode("7f9c2ba4e88f827d616045507605853ed73b8093f6efbc88eb1a6eacfa66ef26"),
                digest(new ShakeDigest(128), new byte[0], 32));
        assertArrayEquals(Hex.decode("46b9dd2b0ba88d13233b3feb743eeb243fcd52ea62b81b82b50c27646ed5762f"),
                digest(new ShakeDigest(256), new byte[0], 32));
    }

    @Test
    public void matchesBouncyCastleShakeAndResetsAfterDoFinal() {
        byte[] abc = "abc".getBytes(StandardCharsets.US_ASCII);
        // The reference supplies the expected length through getDigestSize, so no byte count is
        // hard-coded for either strength.
        for (int bits : new int[] {128, 256}) {
            SHAKEDigest ref = new SHAKEDigest(bits);
            ref.update(abc, 0, abc.length);
            byte[] expected = new byte[ref.getDigestSize()];
            ref.doFinal(expected, 0);

            ShakeDigest d = new ShakeDigest(bits);
            assertEquals(ref.getAlgorithmName(), d.getAlgorithmName());
            assertEquals(ref.getDigestSize(), d.getDigestSize());
            // The second round only matches if doFinal reset the sponge. Without a reset it would
            // hash "abcabc" or keep squeezing earlier output.
            for (int round = 0; round < 2; round++) {
                d.update(abc, 0, abc.length);
                byte[] out = new byte[d.getDigestSize()];
                // doFinal must return the number of bytes it wrote, which equals the reference
                // digest size.
                assertEquals(expected.length, d.doFinal(out, 0));
                assertArrayEquals(expected, out);
            }
        }
        assertThrows(IllegalArgumentException.class, () -> new ShakeDigest(512));
    }
}
