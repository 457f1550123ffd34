/*
 * Declares connect, disconnect, forced disconnect, history deletion and retry-stop operations for
 * implementers.
 */
package unnamed;

public interface DeviceConnector {
    void connectDevice(int i);

    void deleteHistoryData();

    void disConnect();

    void disConnectForced();

    void stopRetryConfig();
}
