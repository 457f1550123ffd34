package unnamed;

/**
 * Remote address of a socket that has no network endpoint (a message-channel peer): a host name and the peer's name;
 * there is no port (0).
 */
public class SimpleSocketAddress implements ServerAddress {
    private final String host;
    private final String name;

    public SimpleSocketAddress(String host, String name) {
        this.host = host;
        this.name = name;
    }

    @Override
    public String getHostString() {
        return host;
    }

    @Override
    public int getPort() {
        return 0;
    }

    @Override
    public String toString() {
        return host + "/" + name;
    }
}
