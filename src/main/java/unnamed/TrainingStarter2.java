package unnamed;

import com.sysato.socket.bean.BaseRes;

/**
 * Holds the connect handshake's reply for the session: DeviceConnectManager starts it when the
 * device is not running another app, and the socket's disconnect stops it.
 */
public class TrainingStarter2 {
    private static final TrainingStarter2 INSTANCE = new TrainingStarter2();

    private BaseRes connectRes;

    private TrainingStarter2() {
    }

    public static TrainingStarter2 getInstance() {
        return INSTANCE;
    }

    public synchronized void start(BaseRes res) {
        connectRes = res;
        AppLog.i("TrainingStarter2 start " + (res == null ? null : res.ac));
    }

    public synchronized void stop() {
        connectRes = null;
    }
}
