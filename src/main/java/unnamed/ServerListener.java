package unnamed;

/**
 * Receives the peer socket events of FsfTcpServer and the server's stop.
 */
public interface ServerListener {

    void onConnectSucc(ClientSocket socket);

    void onRevData(ClientSocket socket, String msg);

    void onClosed(ClientSocket socket, String reason);

    void onServerStop();
}
