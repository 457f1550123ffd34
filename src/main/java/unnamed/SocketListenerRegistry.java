/*
 * Adds and removes network listeners, with closeAll as a registry-wide close operation.
 */
package unnamed;

import app.network.socket.event.listener.NetworkListener;

public interface SocketListenerRegistry {
  public abstract void addListener(NetworkListener listener);

  public abstract void removeListener(NetworkListener listener);

  public abstract void closeAll();
}
