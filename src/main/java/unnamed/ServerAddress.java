/*
 * Server endpoint given as a port number and a host string.
 */
package unnamed;

public interface ServerAddress {
    int getPort();
    String getHostString();
}
