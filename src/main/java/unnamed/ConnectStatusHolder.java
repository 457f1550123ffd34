/*
 * Process-wide Observable holding the current ConnectStatus, starting at NO_CONNECT and reached
 * through getInstance.
 */
package unnamed;

import com.sysato.taurus.socket.ConnectStatus;

import java.util.Observable;

public class ConnectStatusHolder extends Observable {
    private static ConnectStatusHolder INSTANCE = new ConnectStatusHolder();

    public static ConnectStatusHolder getInstance() {
        return INSTANCE;
    }

    private ConnectStatusHolder() {
        status = ConnectStatus.NO_CONNECT;
    }

    private ConnectStatus status;

    public ConnectStatus getStatus() {
        return status;
    }

    /**
     * Posting the status that is already held does nothing. setChanged must come before
     * notifyObservers, or Observable would skip the observers.
     */
    public synchronized void post(ConnectStatus status) {
        if (this.status != status) {
            this.status = status;
            setChanged();
            notifyObservers(status);
        }

    }
}
