package unnamed;

import android.content.Context;

/**
 * Holds the app's FSF-based TCP server (v3) and hands its peer sockets' events to
 * ConnectionManager. getTcpServerV3 is null until start has run.
 */
public class TcpManager {

    public static final TcpManager instance = new TcpManager();

    private volatile FsfTcpServer tcpServerV3;

    private final ServerListener serverListener = new ServerListener() {
        @Override
        public void onConnectSucc(ClientSocket socket) {
            ConnectionManager.getInstance().onConnectionCreated(socket);
        }

        @Override
        public void onRevData(ClientSocket socket, String msg) {
            ConnectionManager.getInstance().onReceiveMessage(socket, msg);
        }

        @Override
        public void onClosed(ClientSocket socket, String reason) {
            ConnectionManager.getInstance().onClosed(socket, reason);
        }

        @Override
        public void onServerStop() {
            LogUtil.logInfo("TcpManager", "tcp server v3 stopped");
        }
    };

    private TcpManager() {
    }

    public static TcpManager getInstance() {
        return instance;
    }

    public FsfTcpServer getTcpServerV3() {
        return tcpServerV3;
    }

    public synchronized void start(Context context, String from) {
        if (tcpServerV3 == null) {
            tcpServerV3 = new FsfTcpServer(context, serverListener);
        }
        tcpServerV3.start(from);
    }

    public void sendMessage(ClientSocket socket, String msg) {
        socket.sendMessage(msg);
    }
}
