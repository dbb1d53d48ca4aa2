package params;

/**
 * Public key parameters holding a copy of the key bytes.
 */
public final class PublicKeyParams
    extends bike.KeyHolder
{
    public final byte[] key;

    /**
     * Public key
     *
     * @param params parameter set
     * @param key     public key blob
     */
    public PublicKeyParams(ParameterSet params, byte[] key)
    {
        // false marks the public side; PrivateKeyParams passes true.
        super(params, false);
        this.key = org.bouncycastle.util.Arrays.clone(key);
    }
}
