/*
 * Callback contract for Bluetooth events: one method receives switch-state changes, the other
 * receives work-state changes together with the related scale device.
 */
package unnamed;

import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.vo.PPDeviceModel;

/**
 * 蓝牙监听
 */
public interface BluetoothStateListener {
    void monitorBluetoothSwitchState(PPBleSwitchState onOff);

    void monitorBluetoothWorkState(PPBleWorkState workState, PPDeviceModel scaleDevice);
}
