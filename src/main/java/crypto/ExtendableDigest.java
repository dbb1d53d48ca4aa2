package crypto;

import org.bouncycastle.crypto.ExtendedDigest;

/**
 * Digest with extendable output: doFinal can be asked for any number of output bytes.
 */
public interface ExtendableDigest
    extends ExtendedDigest
{
    /**
     * Writes outLen bytes of output to out at outOff and resets the digest.
     */
    int doFinal(byte[] out, int outOff, int outLen);
}
