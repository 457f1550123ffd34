package unnamed;

import android.os.SystemClock;

/**
 * Keeps the time the socket last received a parsed message. DataSender refreshes it on every
 * reply and stops it when the link's requests are cleared.
 */
public class SocketManager {
    private static final SocketManager INSTANCE = new SocketManager();

    /**
     * elapsedRealtime of the last received message; 0 while stopped.
     */
    private long revTime;

    private SocketManager() {
    }

    public static SocketManager getInstance() {
        return INSTANCE;
    }

    public synchronized void updateRevTime() {
        revTime = SystemClock.elapsedRealtime();
    }

    public synchronized void stop() {
        revTime = 0;
    }
}
