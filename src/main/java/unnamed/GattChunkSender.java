/*
 * Splits a byte payload, followed by a fixed end marker, into pieces of at most 20 bytes and
 * writes them one at a time to a BLE GATT characteristic. setData must be called first to load the
 * payload and reset the offset. Each send writes the next piece, and isEmpty reports when
 * everything, marker included, has gone out.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public class GattChunkSender {
    private byte[] data;
    private int offset;
    
    public static final byte[] END_MARKER= "<---END--->".getBytes();

    private boolean sendData(byte[] datas, BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        if (bluetoothGattCharacteristic.setValue(datas)) {
            return bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
        }
        return false;
    }

    public String getData() {
        // Returns the payload with the end marker attached, decoded with the platform default
        // charset.
        return new String(this.data);
    }

    public boolean isEmpty() {
        return this.offset >= this.data.length;
    }

    public boolean send(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        // For example, 45 bytes go out as 20, 20 and 5; calling this with nothing left sends a
        // zero-length piece.
        int min = Math.min(20, this.data.length - this.offset);
        byte[] bArr = new byte[min];
        System.arraycopy(this.data, this.offset, bArr, 0, min);
        if (!sendData(bArr, bluetoothGatt, bluetoothGattCharacteristic)) {
            return false;
        }
        // The offset advances only after a successful write, so a failed send can be retried with
        // the same piece.
        this.offset = min + this.offset;
        return true;
    }

    public void setData(byte[] data) {
        this.offset = 0;
        byte[] newData = new byte[data.length + END_MARKER.length];
        System.arraycopy(data, 0, newData, 0, data.length);
        System.arraycopy(END_MARKER,0,newData,data.length,END_MARKER.length);
        this.data = newData;
    }
}
