package app.payload;

import app.util.ByteArrays;
import bike.KeyHolder;

public final class DigestPayload extends KeyHolder {
    /**
     * The reference is final, but the array's contents can still be written.
     */
    public final byte[] data;

    public DigestPayload(final KeyParameters key, byte[] content) {
        super(key, true);
        this.data = ByteArrays.copy(content);
    }
}
