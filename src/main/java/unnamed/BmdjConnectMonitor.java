/*
 * Callback contract notified when a BMDJ connection succeeds or fails.
 */
package unnamed;

public interface BmdjConnectMonitor {
    /**
     * 在BMDJ连接成功时回调
     */
    void monitorBMDJConnectSuccess();
    /**
     * 在BMDJ连接失败时回调
     */
    void monitorBMDJConnectFail();
}
