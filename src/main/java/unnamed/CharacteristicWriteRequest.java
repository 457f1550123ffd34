/*
 * Writes one byte array to a Bluetooth GATT characteristic as a request, finishing with 0 on
 * success and -1 on any failure. processRequest starts the write only in statuses 2 or 19 and
 * fails at once otherwise. A started write arms the request timer, which onCharacteristicWrite
 * stops before reporting the result.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

public class CharacteristicWriteRequest extends BaseBleRequest implements WriteCharacteristicListener {

    private UUID serviceUuid;
    private UUID characteristicUuid;
    private byte[] data;

    public CharacteristicWriteRequest(UUID serviceUUID, UUID characteristicUUID,  byte[] data, BleRequestCallback callback) {
        super(callback);
        this.serviceUuid = serviceUUID;
        this.characteristicUuid = characteristicUUID;
        this.data = data;
    }

    private void startWrite() {
        // When writeCharacteristic returns false the request ends with -1 and the timer is never
        // started.
        if(!writeCharacteristic(serviceUuid, characteristicUuid, data)) {
            onRequestCompleted(-1);
        }else {
            startRequestTiming();
        }

    }

    @Override
    public void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status, byte[] data) {
        stopRequestTiming();
        // GATT status 0 becomes 0, every other status -1.
        onRequestCompleted(status == 0 ? 0 : -1);

    }

    @Override
    public void processRequest() {

        switch (getCurrentStatus()){
            case -1:
            case 21:
            case 20:
            case 1:
                onRequestCompleted(-1);
                break;
            case 2:
            case 19:
                startWrite();
                break;
            default:
                onRequestCompleted(-1);
        }
    }
}
