/*
 * SHAKE extendable-output digest built on the library's Keccak sponge. Only strengths 128 and 256
 * are accepted. doFinal adds the SHAKE suffix bits, squeezes the requested number of bytes and
 * resets the sponge. The default output size and the name both come from fixedOutputLength.
 */
package digest.shake;

import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.digests.KeccakDigest;

/**
 * SHAKE extendable-output digest with a bit strength of 128 or 256.
 */
public final class ShakeDigest
    extends KeccakDigest
    implements crypto.ExtendableDigest
{
    public ShakeDigest(int bitStrength)
    {
        // The static check runs as the argument to super, the only place code can run before the
        // superclass constructor.
        super(checkBitStrength(bitStrength), CryptoServicePurpose.ANY);
    }

    // the strength is checked before the superclass is set up
    private static int checkBitStrength(int bitStrength)
    {
        switch (bitStrength)
        {
        case 128:
        case 256:
            return bitStrength;
        // Any other value, such as 192, throws IllegalArgumentException, so no sponge is built.
        default:
            throw new IllegalArgumentException("'bitStrength' " + bitStrength + " not supported for SHAKE");
        }
    }

    @Override
    public final int doFinal(byte[] out, int outOff)
    {
        // fixedOutputLength holds the strength, so SHAKE128 gives 128 / 4 = 32 bytes, twice the
        // strength in bits.
        int outLen = fixedOutputLength / 4;
        
        doFinal(out, outOff, outLen);

        return outLen;
    }

    @Override
    public final int doFinal(byte[] out, int outOff, int outLen)
    {
        if (!squeezing)
        {
            // add the padding bits once, before the first output
            absorbBits(0x0F, 4);
        }
        
        // squeeze counts bits, and the long multiply keeps a large byte count such as 300,000,000
        // from overflowing int.
        squeeze(out, outOff, outLen * 8L);

        // Resetting ends this hash. The next update starts a fresh message, and no further output
        // can be drawn from this one.
        reset();
        
        return outLen;
    }
    
    @Override
    public final String getAlgorithmName()
    {
        // This gives names such as SHAKE128 or SHAKE256.
        return "SHAKE" + fixedOutputLength;
    }
    
    @Override
    public final int getDigestSize()
    {
        return fixedOutputLength / 4;
    }

    public final crypto.ServiceInfo getServiceInfo()
    {
        int outLen = fixedOutputLength / 4;
        String name = getAlgorithmName();
        // The service info is named only by the algorithm name.
        return new ShakeDigests.NamedDigestId(name);
    }
}
