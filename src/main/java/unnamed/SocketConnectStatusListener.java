/*
 * Callback that receives each change in socket connection status.
 */
package unnamed;

import com.sysato.taurus.socket.ConnectStatus;

public interface SocketConnectStatusListener {
  public abstract void onChange(ConnectStatus status);
}
