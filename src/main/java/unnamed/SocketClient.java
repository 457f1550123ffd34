/*
 * Contract for a socket client over connection type T. Callers start the connection, disconnect,
 * and send data with a response listener. Lifecycle events and received data arrive through the
 * on-callbacks.
 */
package unnamed;

import com.sysato.taurus_common.socket.connect.ConnectConfig;

public interface SocketClient<T> {
  public abstract void disconnect();

  public abstract boolean hasConnect();

  public abstract void onClosed(T connection);

  public abstract void onConnectError(String code, String message);

  public abstract void onConnectStart();

  public abstract void onConnectSucc(T connection);

  public abstract void onRevData(String data);

  public abstract void sendData(String data, SocketResponseListener listener);

  public abstract void sendData(String action, String data, SocketResponseListener listener);

  public abstract void startConnect(ConnectConfig config);
}
