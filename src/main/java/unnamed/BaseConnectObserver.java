package unnamed;

import com.sysato.taurus.socket.ConnectStatus;

import java.util.Observable;
import java.util.Observer;

/**
 * Observer of the connection status subject ({@link ConnectStatusHolder}): each posted status
 * arrives in onChange.
 */
public abstract class BaseConnectObserver implements Observer {

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof ConnectStatus) {
            onChange((ConnectStatus) arg);
        }
    }

    public abstract void onChange(ConnectStatus status);
}
