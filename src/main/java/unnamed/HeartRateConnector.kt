/*
 * Connects to a heart-rate BLE device through BleGattHelper and reports connection results and
 * readings to the HeartRateConnectionManager. BleGattHelper calls back into onConnectStateChanged
 * and onCharacteristicChanged. connect starts a 30-second main-looper timeout and the GATT
 * connection, and a CONNECTED state cancels that timeout and reports success. The connected and
 * disconnectRequested flags decide whether a DISCONNECTED state is a drop after success, a failed
 * attempt, or the expected end of disconnect().
 */
package unnamed

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.sysato.bluetooth.base.BluetoothState
import com.sysato.bluetooth.ble.BleDevice
import com.sysato.virgo.external.heartrate.HeartRateDevice
import java.util.UUID

class HeartRateConnector(val manager: HeartRateConnectionManager) : AbsHeartRateListener(),
    HeartRateConnection {

    private var heartRateDevice: HeartRateDevice? = null

    private var connector: BleGattHelper

    /**
     * True only after a CONNECTED state since the latest connect; it tells a dropped link apart
     * from a failed attempt.
     */
    private var connected = false

    /**
     * Set by disconnect() and cleared by connect(), so a DISCONNECTED state after a requested
     * disconnect reports no failure or drop.
     */
    private var disconnectRequested = false

    companion object {
        private val SERVICE_HEART_RATE = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")
        private val SERVICE_DEVICE_INFO =
            UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")
        private val CHARACTERISTIC_HEART_RATE_MEASUREMENT =
            UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb")
    }

    init {
        connector = BleGattHelper(
            AppContext.getContext(),
            SERVICE_HEART_RATE,
            CHARACTERISTIC_HEART_RATE_MEASUREMENT,
            SERVICE_DEVICE_INFO,
            this
        )
        AppLog.verbose(connectorName, "init HRMHeartRateConnector")
    }

    // Reports a timeout if no connection is established in time
    private val timeoutHandler = Handler(Looper.getMainLooper()) {
        // The callback handles message 0 posted by connect; returning true marks it handled, and
        // it does nothing if no device is tracked.
        heartRateDevice?.apply {
            manager.onConnectFail(this, "timeout")
        }
        true
    }

    override fun connect(device: HeartRateDevice, autoConnect: Boolean) {
        connected = false
        disconnectRequested = false
        timeoutHandler.removeMessages(0)
        // Removing first means a repeated connect restarts the 30000 ms timer instead of stacking
        // a second timeout.
        timeoutHandler.sendEmptyMessageDelayed(0, 30 * 1000L)
        heartRateDevice = device
        // Throws if the device has no bleDevice.
        connector.connectGatt(device.bleDevice!!.device, autoConnect)
    }

    override fun disconnect() {
        AppLog.debug3(connectorName, "disconnect")
        timeoutHandler.removeMessages(0)
        disconnectRequested = true
        connected = false
        heartRateDevice?.apply {
            // False marks this disconnect as requested, unlike the drop path in
            // onConnectStateChanged, which passes true.
            autoDisconnect = false
            manager.onDisconnect(this)
        }
        connector.closeConnection()
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        record: String?
    ) {
        val device = manager.getDevice(gatt!!.device.address)

        // Notifications prove the link is live, so the manager gets a CONNECTED entry when it has
        // no device for this address or its stored state is not CONNECTED.
        if (device == null || (TextUtils.equals(gatt.device.address, device.address)
                    && device.state != BluetoothState.CONNECTED)
        ) {
            val newDevice = HeartRateDevice.newInstance(
                BleDevice(gatt.device, null), "hrm", BluetoothState.CONNECTED
            )
            manager.updateDevices(newDevice, "hrm-connect-CharacteristicChanged")
        }

        if (!StringUtils.isEmpty(record)) {
            if (record!!.contains(" ")) {
                // Only the second space-separated token is read, as hex: "16 48" gives "48", which
                // is 72; a non-hex token throws NumberFormatException.
                val hr = Integer.parseInt((record.split(" ".toRegex()))[1], 16)
                AppLog.verbose(connectorName, "[onCharacteristicChanged] heartRate: $hr")
                manager.notifyHeartRate(hr)
            }
        }
    }

    override fun onConnectStateChanged(gatt: BluetoothGatt?, state: BluetoothState?) {
        val newDevice = HeartRateDevice.newInstance(
            BleDevice(
                gatt!!.device,
                null
            ), "hrm", state
        )

        AppLog.debug3(connectorName, "[onConnectStateChanged] name: ${newDevice.name}, state: $state")
        manager.updateDevices(newDevice, "hrm-connect-onConnectStateChanged")
        heartRateDevice?.apply {
            // After a requested disconnect, or for any state other than DISCONNECTED, only
            // CONNECTED leads to an action.
            if (disconnectRequested || newDevice.state != BluetoothState.DISCONNECTED) {
                if (newDevice.state == BluetoothState.CONNECTED) {
                    connected = true
                    timeoutHandler.removeMessages(0)
                    manager.onConnectSuccess(this)
                }
            } else if (connected && this.state == BluetoothState.CONNECTED) {
                newDevice.autoDisconnect = true
                manager.onDisconnect(newDevice)
            } else if (!connected && TextUtils.equals(newDevice.address, this.address)) {
                timeoutHandler.removeMessages(0)
                manager.onConnectFail(newDevice,"fail");
            }
            // The stored state changes only when the callback is for the device being tracked.
            if (TextUtils.equals(address, newDevice.address)) {
                this.state = state
            }
        }
    }

    /**
     * Readings reach the manager through onCharacteristicChanged instead.
     */
    override fun receiveHeartRate(heartRate: Int) {}

}
