package unnamed;

import com.sysato.socket.bean.BaseRes;

/**
 * Holds the connect handshake's reply for the session: DeviceConnectManager starts it when the
 * device is not running another app, and the socket's disconnect stops it.
 */
public class ConnectSession {
    private static final ConnectSession INSTANCE = new ConnectSession();

    private BaseRes connectRes;

    private ConnectSession() {
    }

    public static ConnectSession getInstance() {
        return INSTANCE;
    }

    public synchronized void start(BaseRes res) {
        connectRes = res;
        AppLog.i("ConnectSession start " + (res == null ? null : res.ac));
    }

    public synchronized void stop() {
        connectRes = null;
    }
}
