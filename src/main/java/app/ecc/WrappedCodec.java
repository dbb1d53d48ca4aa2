/*
 * Codec that passes false to Codec and keeps data and parity sizes plus a BitMatrix built from the
 * given one.
 */
package app.ecc;

import app.codec.Codec;
import app.galois.BitMatrix;

public final class WrappedCodec extends Codec {
    public final int dataSize;
    public final int paritySize;
    public final BitMatrix table;

    public WrappedCodec(int dataSize, int paritySize, BitMatrix table, String name) {
        super(false, name);
        this.dataSize = dataSize;
        this.paritySize = paritySize;
        this.table = new BitMatrix(table);
    }
}
