/*
 * Callbacks reporting record-access results for a Bluetooth device: a record count, completion
 * with or without records found, or an error code.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public interface RecordAccessCallback {

    void onNumberOfRecordsReceived(BluetoothDevice device, int numberOfRecords);

    void onRecordAccessOperationCompleted(BluetoothDevice device, int requestCode);

    void onRecordAccessOperationCompletedWithNoRecordsFound(BluetoothDevice device, int requestCode);

    void onRecordAccessOperationError(BluetoothDevice device, int requestCode, int errorCode);
}
