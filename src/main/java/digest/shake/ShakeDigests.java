/*
 * Holds two small service-info records that each carry only a name string and report it as the
 * service name. createShake builds a NamedDigestInfo from any Digest, and
 * ShakeDigest.getServiceInfo returns a NamedDigestId.
 */
package digest.shake;

public final class ShakeDigests
{    
    /**
     * The service info takes its name from the digest's own getAlgorithmName.
     */
    public static
    NamedDigestInfo createShake(org.bouncycastle.crypto.Digest digest, int bitStrength)
    {
        digest.getDigestSize();
        String instancedId = digest.getAlgorithmName();
        
        // For example, a ShakeDigest of strength 256 yields service name SHAKE256.
        return new NamedDigestInfo(instancedId);
    }
    
    public static final class NamedDigestInfo
        implements crypto.ServiceInfo
    {
        public NamedDigestInfo(String name)
        {
            this.name = name;
        }

        @Override
        public final String getServiceName()
        {
            return name;
        }
        
        public final String name;
    }

    /**
     * NamedDigestId behaves like NamedDigestInfo; it is a separate type returned by ShakeDigest.
     */
    public static final class NamedDigestId
        implements crypto.ServiceInfo
    {
        public NamedDigestId(String name)
        {
            this.name = name;
        }

        @Override
        public final String getServiceName()
        {
            return name;
        }
        
        public final String name;
    }
}
