/*
 * BLE request that writes a byte array to one characteristic of a service without response and
 * completes with 0 on success or -1 on failure.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

public class WriteCharacteristicRequest extends BaseBleRequest implements CharacteristicWriteCallback {
    private UUID characteristicUuid;
    private byte[] data;
    private UUID serviceUuid;

    public WriteCharacteristicRequest(UUID uuid, UUID uuid2, byte[] bArr, BleRequestCallback bleRequestCallback) {
        super(bleRequestCallback);
        this.serviceUuid = uuid;
        this.characteristicUuid = uuid2;
        this.data = bArr;
    }

    private void startWrite() {
        // A write that cannot be started completes at once; otherwise the timeout runs until
        // onCharacteristicWrite stops it.
        if (!writeCharacteristicWithNoRsp(this.serviceUuid, this.characteristicUuid, this.data)) {
            completeRequest(-1);
        } else {
            startTimeout();
        }
    }

    @Override // unnamed.CharacteristicWriteCallback
    public void onCharacteristicWrite(BluetoothGattCharacteristic bluetoothGattCharacteristic, int i10, byte[] bArr) {
        stopTimeout();
        // Status 0 is BluetoothGatt.GATT_SUCCESS; every other status maps to -1.
        completeRequest(i10 == 0 ? 0 : -1);
    }

    @Override // unnamed.BaseBleRequest
    public void processRequest() {
        int currentStatus = getCurrentStatus();
        // Writes only when the current status is 2 or 19; any other status, including 0, completes
        // with -1.
        if (currentStatus != 0 && (currentStatus == 2 || currentStatus == 19)) {
            startWrite();
        } else {
            completeRequest(-1);
        }
    }
}
