package unnamed;

import com.sysato.taurus.socket.ConnectStatus;

/**
 * Connection status observer that hands each status to a listener.
 */
public class ConnectStatusObserver extends BaseConnectObserver {

    private final SocketConnectStatusListener listener;

    public ConnectStatusObserver(SocketConnectStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChange(ConnectStatus status) {
        if (listener != null) {
            listener.onChange(status);
        }
    }
}
