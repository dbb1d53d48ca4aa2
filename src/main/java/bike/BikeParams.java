/*
 * Named parameter sets implementing Bouncy Castle's KEMParameters, with three predefined
 * instances. The constructor stores the name and keeps its second argument as seed; the third
 * argument is not kept.
 */
package bike;

import org.bouncycastle.pqc.crypto.KEMParameters;

public final class BikeParams
    implements KEMParameters
{
    public static final BikeParams bike128 = new BikeParams("bike128", 12323, 142);
    public static final BikeParams bike192 = new BikeParams("bike192", 24659, 206);
    public static final BikeParams bike256 = new BikeParams("bike256", 40973, 274);

    public final String name;
    public final int seed;

    public BikeParams(String name, int r, int count)
    {
        this.name = name;
        this.seed = r;
        int halfCount = count / 2;
        new BikeRing(r);
    }

}
