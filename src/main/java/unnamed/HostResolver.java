/*
 * Declares a lookup from a domain to a string, plus a deprecated IPv6 switch.
 */
package unnamed;

public interface HostResolver {

    @Deprecated
    void enableIPv6(boolean newIPv6Enabled);

    String getIPv6ByHostAsync(String domain);
}
