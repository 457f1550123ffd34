package unnamed;

import com.sysato.taurus.socket.ConnectStatus;

import java.util.Observable;
import java.util.Observer;

/**
 * Observer of the connection status subject ({@link ConnectStatusHolder}): each posted status
 * arrives in onChange on the UI thread (the socket reports a closed connection on its own thread).
 */
public abstract class BaseConnectObserver implements Observer {

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof ConnectStatus) {
            ThreadUtils3.runOnUiThread(() -> onChange((ConnectStatus) arg));
        }
    }

    public abstract void onChange(ConnectStatus status);
}
