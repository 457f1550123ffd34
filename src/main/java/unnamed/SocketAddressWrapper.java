/*
 * Adapts an InetSocketAddress to ServerAddress, forwarding host and port reads to it.
 */
package unnamed;

import java.net.InetSocketAddress;

public class SocketAddressWrapper implements ServerAddress {
    private final InetSocketAddress address;

    public SocketAddressWrapper(InetSocketAddress address) {
        this.address = address;
    }

    @Override
    public String getHostString() {
        // getHostString gives the hostname or literal address without doing a reverse lookup.
        return this.address.getHostString();
    }

    @Override
    public int getPort() {
        return this.address.getPort();
    }
}
