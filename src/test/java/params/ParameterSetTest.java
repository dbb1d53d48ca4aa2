/*
 * Builds private and public key holders over five parameter sets from one byte array, then checks
 * each holder's private flag, the parameter set it refers to, and that it keeps its own copy of
 * the bytes.
 */
package params;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bike.KeyHolder;
import org.junit.Test;

public class ParameterSetTest {

    @Test
    public void saberParameterSetsBuildAndKeyHoldersKeepACopyOfTheKey() {
        // loading the class builds every set: SHAKE/SHA3 sets and the AES (SHA-2) sets
        ParameterSet[] sets = {ParameterSet.PARAMS_2_128, ParameterSet.PARAMS_4_192, ParameterSet.PARAMS_3_256_FLAG1,
                ParameterSet.PARAMS_2_256_FLAG2, ParameterSet.PARAMS_4_256_BOTH};
        byte[] blob = {1, 2, 3};
        for (ParameterSet set : sets) {
            PrivateKeyParams priv = new PrivateKeyParams(set, blob);
            PublicKeyParams pub = new PublicKeyParams(set, blob);
            // Changing the caller's array after both holders exist shows they copied it. On the
            // first pass blob becomes {2,2,3}, while priv.key[0] stays 1.
            blob[0]++;
            assertTrue(priv.isPrivate());
            assertFalse(pub.isPrivate());
            assertSame(set, ((KeyHolder) priv).key);
            assertArrayEquals(pub.key, priv.key);
            assertTrue(priv.key[0] != blob[0]);
        }
    }
}
