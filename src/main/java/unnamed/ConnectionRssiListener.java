/*
 * Connection-status listener that also receives the remote device's signal strength together with
 * a battery level.
 */
package unnamed;

public abstract interface ConnectionRssiListener extends ConnectStatusListener
{
    /***
     * 在蓝牙设备的连接状态发生了变化的情况下，调用这个函数
     * @param status 是否连接上的值
     */
    @Override
    public abstract void onConnectStatusChanged(boolean status);

    /***
     * 读取到了从设备的信号强度的反馈
     */
    public abstract void onReadRemoteRssi(int rssi, int batteryLevel);
}
