/*
 * Checks that both payload kinds report themselves private, keep the exact HQC parameter object
 * they were given, and copy their content when built: the caller's array is changed after
 * construction and both payloads still hold {4, 5, 6}.
 */
package app.payload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bike.KeyHolder;
import org.bouncycastle.pqc.crypto.hqc.HQCParameters;
import org.junit.Test;

public class PayloadTest {

    @Test
    public void payloadsArePrivateAndKeepACopyOfTheirContent() {
        byte[] content = {4, 5, 6};
        KeyHolder[] holders = {new BinaryPayload(HQCParameters.hqc128, content), new DigestPayload(HQCParameters.hqc128, content)};
        content[0] = 0;
        for (KeyHolder holder : holders) {
            assertTrue(holder.isPrivate());
            assertSame(HQCParameters.hqc128, holder.key);
        }
        assertArrayEquals(new byte[] {4, 5, 6}, ((BinaryPayload) holders[0]).data);
        assertArrayEquals(new byte[] {4, 5, 6}, ((DigestPayload) holders[1]).data);
    }
}
