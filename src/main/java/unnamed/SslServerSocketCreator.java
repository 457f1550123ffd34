/*
 * Supplies unbound SSL server sockets from the given factory, each set to server mode with client
 * authentication neither requested nor required.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;

public class SslServerSocketCreator implements ThrowingSupplier<ServerSocket, IOException> {

    private SSLServerSocketFactory factory;
    private String[] enabledProtocols;

    /**
     * Constructs a server socket creator using the given SSL server socket factory and
     * enabled protocols if they are supplied.
     */
    public SslServerSocketCreator(
            SSLServerSocketFactory factory,
            String[] enabledProtocols) {
        this.factory = factory;
        this.enabledProtocols = enabledProtocols;
    }

    @Override
    public ServerSocket get() throws IOException {
        SSLServerSocket socket =
                (SSLServerSocket) factory.createServerSocket();
        // With no protocol list given, every protocol the socket supports is enabled, not only the
        // ones enabled by default.
        if (enabledProtocols != null) {
            socket.setEnabledProtocols(enabledProtocols);
        } else {
            socket.setEnabledProtocols(socket.getSupportedProtocols());
        }
        // Server mode is set explicitly and both client-auth flags are cleared, so clients connect
        // without presenting certificates.
        socket.setUseClientMode(false);
        socket.setWantClientAuth(false);
        socket.setNeedClientAuth(false);
        return socket;
    }
}
