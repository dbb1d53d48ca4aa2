package digest.shake;

public final class ShakeDigests
{    
    /**
     * The service info takes its name from the digest's own getName.
     */
    public static
    NamedDigestInfo createShake(crypto.HashFunction digest, int bitStrength)
    {
        digest.getOutputLength();
        String instancedId = digest.getName();
        
        return new NamedDigestInfo(instancedId);
    }
    
    /**
     * Service info whose service name is the name given at construction.
     */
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
     * Same shape as NamedDigestInfo; ShakeDigest returns this one from getServiceInfo.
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
