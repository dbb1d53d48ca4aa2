package crypto;

/**
 * Describes the service a digest provides, by name.
 */
public interface ServiceInfo
{
    String getServiceName();
}
