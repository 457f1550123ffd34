package unnamed;

import com.sysato.taurus.socket.ConnectStatus;

/**
 * Receives each change of socket connection status.
 */
public interface ConnectStatusListener2 {
  public abstract void onChange(ConnectStatus status);
}
