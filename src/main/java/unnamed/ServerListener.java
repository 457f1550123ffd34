package unnamed;

/**
 * Receives the peer socket events of FsfTcpServer and the server's stop.
 */
public interface ServerListener {

    void onConnectSucc(SocketConnection2 socket);

    void onRevData(SocketConnection2 socket, String msg);

    void onClosed(SocketConnection2 socket, String reason);

    void onServerStop();
}
