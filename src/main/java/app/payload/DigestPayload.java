/*
 * Same shape as BinaryPayload: key through KeyHolder, content bytes copied so the caller's array
 * stays separate.
 */
package app.payload;

import bike.KeyHolder;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.util.Arrays;

public final class DigestPayload extends KeyHolder {
    public final byte[] data;

    public DigestPayload(final CipherParameters key, byte[] content) {
        super(key, true);
        this.data = Arrays.clone(content);
    }
}
