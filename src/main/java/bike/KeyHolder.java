/*
 * A Bouncy Castle asymmetric key base that stores one untyped parameter object and a flag marking
 * it private. Each accessor casts that same object to a different type, so only the accessor
 * matching the object's real class returns; every other accessor throws ClassCastException.
 */
package bike;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.crystals.dilithium.DilithiumParameters;
import org.bouncycastle.pqc.crypto.hqc.HQCParameters;
import org.bouncycastle.pqc.crypto.ntruprime.SNTRUPrimeParameters;

public class KeyHolder
    extends AsymmetricKeyParameter
{
    public final Object key;

    public KeyHolder(Object key, boolean forPrivateUse)
    {
        super(forPrivateUse);
        this.key = key;
    }

    public DilithiumParameters asPrivateKey()
    {
        return (DilithiumParameters)key;
    }

    public HQCParameters asEncapsulatedKey()
    {
        return (HQCParameters)key;
    }

    public SNTRUPrimeParameters asPublicKey()
    {
        return (SNTRUPrimeParameters)key;
    }

    public BikeParams getParams()
    {
        return (BikeParams) key;
    }
}
