// Stand-in for the HTTP DNS cloud service's client (not served by Maven Central): it answers no
// lookups itself, so OkHttpDns falls back to the system resolver.
package unnamed;

import java.util.List;

public interface DnsService {
    void setPreResolveAfterNetworkChanged(boolean enable);

    void setPreResolveHosts(List<String> hosts);

    void setIPProbeList(List<IpProbeItem> items);

    String getSessionId();

    /** The addresses the service holds for the host; none from this stand-in. */
    String[] getIpsByHostAsync(String host);
}
