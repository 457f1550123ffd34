/*
 * Presents a socket whose remote address is fixed and whose close only logs. Every outgoing
 * message is handed straight to DataSender.onRevData.
 */
package unnamed;

public class AsyncSocketClient extends AbstractSocket<SocketConnection> {
    private final ServerAddress address = new SimpleSocketAddress("N/A", "N/A");

    public AsyncSocketClient(SocketConnection connection) {
        super(connection);
    }

    @Override
    public void close(String error) {
        AppLog.debug3("AsyncSocketV4", "close");
    }

    @Override
    public ServerAddress getRemoteAddress() {
        // Returns the same instance on every call, built once from two "N/A" fields.
        return address;
    }

    @Override
    public void sendMessage(String msg) {
        AppLog.debug3("AsyncSocketV4", "sendMessage=" + msg);
        // Delegates with a null cipher, so both overloads end in the same handoff.
        sendMessage(msg, null);
    }

    @Override
    public void sendMessage(String msg, StringCipher cipher) {
        DataSender.onRevData(msg);
    }
}
