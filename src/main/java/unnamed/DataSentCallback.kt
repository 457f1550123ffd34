/*
 * Turns the data-sent callback into an abstract onSent hook, and makes every subclass also handle
 * send failures.
 */
package unnamed

import android.bluetooth.BluetoothDevice

import no.nordicsemi.android.ble.data.Data

/**
 * 功能：发送成功的时候回调数据
 */
abstract class DataSentCallback : DataCallback2, DeviceErrorListener {

    abstract fun onSent(device: BluetoothDevice, data: Data)

    abstract override fun onFailed(device: BluetoothDevice, error: Exception)

    override fun onDataSent(device: BluetoothDevice, data: Data) {
        onSent(device, data)
    }

}
