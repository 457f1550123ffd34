/*
 * Declares how a scale device is controlled: user and device settings, connecting with a result
 * callback, the measuring lifecycle, units, listeners and release.
 */
package unnamed;

import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPUserModel;

/** 体脂秤控制器 */
public interface ScaleController {

    /** 设置用户信息 */
    void setUser(PPUserModel userModel);

    void setBleOptions(BleOptions bleOptions);

    void setEnabled(boolean enabled);

    /** 设置设备信息 */
    void setDeviceInfo(String macAddress, String deviceType);

    /** 连接设备 */
    void connect(com.norveto.ppscale.vo.b scaleDevice, ScaleCallback deviceCallback);

    /** 断开连接 */
    void disconnect();

    /** 重置设备 */
    void reset();

    /** 移除设备 */
    void removeDevice(String macAddress);

    /** 开始测量 */
    void startMeasuring();

    /** 停止测量 */
    void stopMeasuring();

    /** 暂停测量 */
    void pauseMeasuring();

    /** 恢复测量 */
    void resumeMeasuring();

    /** 完成测量 */
    void finishMeasuring();

    /** 清空数据 */
    void clearData();

    /** 连接状态 */
    boolean isConnected();

    /** 是否测量中 */
    boolean isMeasuring();



    /** 设置设备名称 */
    void setDeviceName(String deviceName);

    /** 设置数据监听器 */
    void setDataListener(DeviceCallback listener);

    /** 设置状态监听器 */
    void setStateListener(BluetoothStateListener listener);

    /** 设置错误监听器 */
    void setErrorListener(BleConnector listener);

    /** 设置单位 */
    void setUnit(PPUnitType unitType);

    /** 切换单位 */
    void convertUnit(PPUnitType unitType);

    /** 设置默认单位 */
    void setDefaultUnit(PPUnitType unitType);

    /** 释放资源 */
    void release();

    /**
     * connect reports its outcome to this callback as success, failure or timeout.
     */
    interface ScaleCallback {
        void onSuccess();
        void onFailure();
        void onTimeout();
    }

    /**
     * onStop and onError belong to the controller itself, not to ScaleCallback, so every
     * implementation of the controller must provide them.
     */
    void onStop();
    void onError();
}
