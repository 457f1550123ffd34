/*
 * Turns off notifications for one characteristic as a BLE request. processRequest goes ahead only
 * when the current status is 2 or 19, and reports -1 otherwise. A successful disable call starts a
 * timeout timer. The descriptor-write callback stops that timer and reports 0 on GATT success or
 * -1 otherwise.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.UUID;

/**
 * 关闭特征通知请求<br>
 * 通过setCharacteristicNotification()关闭特征通知，并等待Descriptor写入结果<br>
 */
public class CharacteristicNotifyRequest
        extends BaseBleRequest implements GattDescriptorCallback {

    private UUID characteristicUuid;
    private UUID serviceUuid;

    public CharacteristicNotifyRequest(UUID serviceUuid, UUID characteristicUuid, BleRequestCallback callback) {
        super(callback);
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;

    }

    private void closeNotify() {
        // If the disable call is rejected, no descriptor write will arrive, so failure is
        // delivered at once instead of starting the timer.
        if (!setCharacteristicNotification(serviceUuid, characteristicUuid, false)) {
            deliverResult(-1);
        } else {
            startRequestTimer();
        }
    }

    @Override
    public void processRequest() {
        final int curStatus = getCurrentStatus();
        switch (curStatus) {
            case 2:
            case 19:
                closeNotify();
                break;
            default:
                deliverResult(-1);
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGattDescriptor descriptor, int status) {
        stopRequestTimer();
        deliverResult(status == BluetoothGatt.GATT_SUCCESS ? 0
                : -1);
    }
}
