package params;

/**
 * Public key parameters holding a copy of the key bytes.
 */
public final class PublicKeyParams
    extends keys.KeyParameters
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
        this.key = util.ByteArrays.copy(key);
    }
}
