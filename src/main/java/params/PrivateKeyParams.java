package params;

/**
 * Private key parameters holding a copy of the key bytes.
 */
public final class PrivateKeyParams
    extends bike.KeyHolder
{
    public final byte[] key;


    /**
     * Private key
     *
     * @param params parameter set
     * @param key private key blob
     */
    public PrivateKeyParams(ParameterSet params, byte[] key)
    {
        // true marks the private side; PublicKeyParams passes false.
        super(params, true);
        this.key = org.bouncycastle.util.Arrays.clone(key);
    }

}
