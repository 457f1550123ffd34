package unnamed;

import com.koushikdutta.async.AsyncSocket;

/**
 * Events of the TCP link to the mirror (port 9009) that TcpClient reports: connected, failed,
 * one framed message received, closed, ended, and the local server's start and stop.
 */
public interface TcpConnectCallback {
    void onConnectSucc(AsyncSocket socket);

    void onConnectError(String errorMsg);

    void onRevData(AsyncSocket socket, String json);

    void onClosed(AsyncSocket socket);

    void onEnd(AsyncSocket socket);

    void onServerStart();

    void onServerStop();
}
