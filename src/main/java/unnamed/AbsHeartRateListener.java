/*
 * Gives every BLE GATT callback an empty default, so a subclass overrides only the events it
 * needs. Service discovery is the one callback with a body, and it only logs the device name,
 * address and status.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.sysato.bluetooth.base.BluetoothState;

public abstract class AbsHeartRateListener implements BleGattHelper.BleGattCallback {
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        AppLog.debug2("AbsHeartRateEvent", "[onServicesDiscovered] name: %s, address: %s, status: %s",
                gatt.getDevice().getName(), gatt.getDevice().getAddress(), status);
    }

    /**
     * Connection state changes are ignored here, so a subclass that tracks connection must
     * override this.
     */
    @Override
    public void onConnectStateChanged(BluetoothGatt gatt, BluetoothState state) {

    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, String reading) {

    }

    @Override
    public void onReadSuccess(String characteristicUuid) {

    }

    @Override
    public void onWriteSuccess(String characteristicUuid) {

    }

    @Override
    public void onReadFailed(String errorMsg, String characteristicUuid) {

    }

    @Override
    public void onWriteFailed(String errorMsg, String characteristicUuid) {

    }
}
