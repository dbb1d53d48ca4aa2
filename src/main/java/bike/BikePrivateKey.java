package bike;

import org.bouncycastle.util.Arrays;

public final class BikePrivateKey
        extends KeyHolder {

    public final byte[] sk;
    public final byte[] rhop;
    public final byte[] pk;

    public BikePrivateKey(BikeParams params, byte[] sk, byte[] rhop, byte[] pk) {
        super(params, true);
        this.sk = Arrays.clone(sk);
        this.rhop = Arrays.clone(rhop);
        this.pk = Arrays.clone(pk);
    }

    /**
     * Encoding is sk, then rhop, then pk, joined back to back. When one part is null, the other
     * two are joined by Arrays.concatenate in the same order.
     */
    public final byte[] getEncoded() {
        byte[] sk = this.sk;
        byte[] rhop = this.rhop;
        byte[] pk = this.pk;
        if (sk == null) {
            return Arrays.concatenate(rhop, pk);
        }
        if (rhop == null) {
            return Arrays.concatenate(sk, pk);
        }
        if (pk == null) {
            return Arrays.concatenate(sk, rhop);
        }
        byte[] bArr = new byte[sk.length + rhop.length + pk.length];
        System.arraycopy(sk, 0, bArr, 0, sk.length);
        // Example: with sk of 10 bytes and rhop of 5, rhop starts at offset 10 and pk at 15.
        int i11 = sk.length + 0;
        System.arraycopy(rhop, 0, bArr, i11, rhop.length);
        System.arraycopy(pk, 0, bArr, i11 + rhop.length, pk.length);
        return bArr;
    }
}
