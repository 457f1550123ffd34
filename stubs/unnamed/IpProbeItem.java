// Stand-in for the HTTP DNS client's probe entry (see DnsService): a host and the port to probe.
package unnamed;

public class IpProbeItem {
    private final String hostName;
    private final int port;

    public IpProbeItem(String hostName, int port) {
        this.hostName = hostName;
        this.port = port;
    }

    public String getHostName() {
        return hostName;
    }

    public int getPort() {
        return port;
    }
}
