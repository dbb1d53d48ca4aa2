/*
 * Defines KEM parameter sets as eighteen constants. Each tree height 2, 3 or 4 is paired with n of
 * 128, 192 and 256, and at 256 also with flag1, flag2 or both set. The constructor maps the tree
 * height to a layer count and a FORS tree size, builds digests from the SHA-2 family or the SHAKE
 * and SHA-3 family depending on flag1, and works out byte sizes from those counts. The class
 * declares no fields.
 */
package params;

import digest.shake.ShakeDigest;

import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.pqc.crypto.KEMParameters;

public final class ParameterSet implements KEMParameters
{

    /**
     * Each PARAMS_<height>_<n> constant passes its height and n unchanged. The suffixes FLAG1,
     * FLAG2 and BOTH set flag1, flag2 or both.
     */
    public static final ParameterSet PARAMS_2_128 = new ParameterSet(2, 128, false, false);

    public static final ParameterSet PARAMS_3_128 = new ParameterSet(3, 128, false, false);

    public static final ParameterSet PARAMS_4_128 = new ParameterSet(4, 128, false, false);

    public static final ParameterSet PARAMS_2_192 = new ParameterSet(2, 192, false, false);

    public static final ParameterSet PARAMS_3_192 = new ParameterSet(3, 192, false, false);

    public static final ParameterSet PARAMS_4_192 = new ParameterSet(4, 192, false, false);

    public static final ParameterSet PARAMS_2_256 = new ParameterSet(2, 256, false, false);

    public static final ParameterSet PARAMS_3_256 = new ParameterSet(3, 256, false, false);

    public static final ParameterSet PARAMS_4_256 = new ParameterSet(4, 256, false, false);

    public static final ParameterSet PARAMS_2_256_FLAG1 = new ParameterSet(2, 256, true, false);

    public static final ParameterSet PARAMS_3_256_FLAG1 = new ParameterSet(3, 256, true, false);

    public static final ParameterSet PARAMS_4_256_FLAG1 = new ParameterSet(4, 256, true, false);

    public static final ParameterSet PARAMS_2_256_FLAG2 = new ParameterSet(2, 256, false, true);

    public static final ParameterSet PARAMS_3_256_FLAG2 = new ParameterSet(3, 256, false, true);

    public static final ParameterSet PARAMS_4_256_FLAG2 = new ParameterSet(4, 256, false, true);

    public static final ParameterSet PARAMS_2_256_BOTH = new ParameterSet(2, 256, true, true);

    public static final ParameterSet PARAMS_3_256_BOTH = new ParameterSet(3, 256, true, true);

    public static final ParameterSet PARAMS_4_256_BOTH = new ParameterSet(4, 256, true, true);

    //Constructor
    public ParameterSet(int treeHeight, int n, boolean flag1, boolean flag2)
    {
        int forsTreeSize;
        int authTreeLayers;

        // Height 2 gives 10 layers and tree size 3, and height 3 gives 8 and 4. Every other
        // height, 4 included, takes the final branch with 6 and 6, so no height is rejected.
        if(treeHeight == 2)
        {
            authTreeLayers = 10;
            forsTreeSize = 3;
        }
        else if(treeHeight == 3)
        {
            authTreeLayers = 8;
            forsTreeSize = 4;
        }
        else
        {
            authTreeLayers = 6;
            forsTreeSize = 6;
        }

        // Create the digest instances
        if(flag1)
        {
            // With flag1, SHA-256 and SHA-512 digests are created.
            new SHA256Digest();
            new SHA512Digest();
            // CryptoServicesRegistrar.checkConstraints throws when the active constraints refuse
            // 256-bit AES, so construction fails in that case.
            CryptoServicesRegistrar.checkConstraints(new DefaultServiceProperties("AES", 256));
        }
        else
        {
            // Strength 128 passes ShakeDigest's check; any value besides 128 or 256 would throw
            // here.
            new ShakeDigest(128);
            new SHA3Digest(256);
            new SHA3Digest(512);
        }

        int xmssMerkleLeafs;

        // the sizes below are computed but not kept
        if(flag2)
        {
            // flag2 picks 12 leafs, and the other branch picks 13.
            xmssMerkleLeafs = 12;
        }
        else
        {
            // For height 2 this is 10 * 256 / 8 = 320 bytes.
            int authTreeBytes = authTreeLayers * 256 / 8;

            xmssMerkleLeafs = 13;
        }

        // This is 12 * 256 / 8 = 384 bytes with flag2, or 13 * 256 / 8 = 416 without. The factor
        // is the literal 256 for every set.
        int xmssPrivateKeyLength = xmssMerkleLeafs * 256 / 8;

        // For height 3 this is 4 * 256 / 8 = 128 bytes, and for height 4 it is 6 * 256 / 8 = 192.
        int forsTreeBytes = forsTreeSize * 256 / 8;
    }
}
