package digest.shake;

/**
 * SHAKE extendable-output digest with a bit strength of 128 or 256.
 */
public final class ShakeDigest
    extends SpongeDigest
    implements crypto.ExtendableDigest
{
    /**
     * Only 128 and 256 are accepted; any other strength throws before the sponge is built.
     */
    public ShakeDigest(int bitStrength)
    {
        super(checkBitStrength(bitStrength), crypto.ServicePurpose.ANY);
    }

    // the strength is checked before the superclass is set up
    private static int checkBitStrength(int bitStrength)
    {
        switch (bitStrength)
        {
        case 128:
        case 256:
            return bitStrength;
        default:
            throw new IllegalArgumentException(ui.inflate.CommonUtils.concatStringIntString("'bitStrength' ", bitStrength, " not supported for SHAKE"));
        }
    }

    @Override
    public final int doFinal(int outOff, byte[] out)
    {
        // The default output length is bitLength / 4 bytes; for example, 128 gives 32 bytes and
        // 256 gives 64 bytes.
        int outLen = bitLength / 4;
        
        doFinal(outOff, outLen, out);

        return outLen;
    }

    @Override
    public final int doFinal(int outOff, int outLen, byte[] out)
    {
        if (!squeezing)
        {
            // add the padding bits once, before the first output
            absorbBits(0x0F, 4);
        }
        
        // squeeze takes a bit count, and the long multiply keeps a large outLen from overflowing
        // int.
        squeeze(outOff, outLen * 8L, out);

        // Each doFinal ends the stream, so the next call starts from an empty state.
        reset();
        
        return outLen;
    }
    
    @Override
    public final String getName()
    {
        return "SHAKE" + bitLength;
    }
    
    @Override
    public final int getOutputLength()
    {
        return bitLength / 4;
    }

    @Override
    public final crypto.ServiceInfo getServiceInfo()
    {
        int outLen = bitLength / 4;
        String name = getName();
        return new ShakeDigests.NamedDigestId(name);
    }
}
