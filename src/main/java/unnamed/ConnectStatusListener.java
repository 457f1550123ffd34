/*
 * Callback for connection changes; it receives true when connected and false when not.
 */
package unnamed;

public interface ConnectStatusListener {
    void onConnectStatusChanged(boolean connected);
}
