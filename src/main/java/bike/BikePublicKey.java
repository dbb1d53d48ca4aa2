/*
 * A public key that keeps its parameters along with its own copy of the given key bytes.
 */
package bike;

import org.bouncycastle.util.Arrays;

public final class BikePublicKey
        extends KeyHolder {

    public final byte[] data;

    public BikePublicKey(BikeParams params, byte[] data) {
        super(params, false);
        this.data = Arrays.clone(data);
    }
    
    
}
