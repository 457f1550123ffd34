// Stand-in for the HTTP DNS client's factory (see DnsService): builds a service that keeps the
// hosts and probes it is given and answers no lookups.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DnsServiceBuilder {
    public DnsService build(Context context, String accountId, String secret) {
        return new DnsService() {
            private final List<String> preResolveHosts = new ArrayList<>();
            private final List<IpProbeItem> probes = new ArrayList<>();

            @Override
            public void setPreResolveAfterNetworkChanged(boolean enable) {
                DnsLogger.log("pre-resolve after network change: " + enable);
            }

            @Override
            public synchronized void setPreResolveHosts(List<String> hosts) {
                preResolveHosts.clear();
                preResolveHosts.addAll(hosts);
                DnsLogger.log("pre-resolve hosts: " + preResolveHosts);
            }

            @Override
            public synchronized void setIPProbeList(List<IpProbeItem> items) {
                probes.clear();
                probes.addAll(items);
            }

            @Override
            public String getSessionId() {
                return "";
            }

            @Override
            public String[] getIpsByHostAsync(String host) {
                return new String[0];
            }
        };
    }
}
