/*
 * Process-wide cache that keeps one instance per discovered device in each of three separate maps:
 * advertisement scan handlers, GATT devices and mock devices. Each getOrCreate call locks its own
 * map, so two threads asking for the same device get the same instance and only one is
 * constructed. The remove calls take the same lock and release the instance they drop. The
 * getCreated calls return the map field itself, so callers see later additions and removals.
 */
package unnamed

import android.content.Context
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.bt.GattDevice
import com.sysato.android.fsf.gateway.bt.ScanResultHandler
import com.sysato.android.fsf.gateway.bt.devices.GattDeviceImpl
import java.util.concurrent.ConcurrentHashMap

object BluetoothDeviceCache {

    private val advDevices = ConcurrentHashMap<DiscoveredBluetoothDevice, ScanResultHandler>()

    fun getCreatedAdvDevices(): Map<DiscoveredBluetoothDevice, ScanResultHandler> {
        return advDevices
    }

    fun getOrCreateAdvDevice(context: Context, device: DiscoveredBluetoothDevice): ScanResultHandler {
        // The check and the insert share one synchronized block because ConcurrentHashMap alone
        // would not stop two threads from both finding null and each creating an instance.
        return synchronized(advDevices) {
            var advDevice = advDevices[device]
            if (advDevice == null) {
                advDevice = AdvDeviceImpl(context, device)
                advDevices[device] = advDevice
            }
            advDevice
        }
    }

    private val gattDevices = ConcurrentHashMap<DiscoveredBluetoothDevice, GattDevice>()

    fun getCreatedGattDevices(): Map<DiscoveredBluetoothDevice, GattDevice> {
        return gattDevices
    }

    fun getOrCreateGattDevice(context: Context, device: DiscoveredBluetoothDevice): GattDevice {
        return synchronized(gattDevices) {
            var gattDevice = gattDevices[device]
            if (gattDevice == null) {
                gattDevice = GattDeviceImpl(context, device)
                gattDevices[device] = gattDevice
            }
            gattDevice
        }
    }

    private val mockDevices = ConcurrentHashMap<DiscoveredBluetoothDevice, BluetoothDeviceProtocol>()

    fun getCreatedMockDevices(): Map<DiscoveredBluetoothDevice, BluetoothDeviceProtocol> {
        return mockDevices
    }

    fun getOrCreateMockDevice(context: Context, device: DiscoveredBluetoothDevice): BluetoothDeviceProtocol {
        return synchronized(mockDevices) {
            var d = mockDevices[device]
            if (d == null) {
                d = MockBluetoothDevice(context, device)
                mockDevices[device] = d
            }
            d
        }
    }

    fun removeAdvDevice(device: DiscoveredBluetoothDevice) {
        synchronized(advDevices) {
            // A device that is not in the map yields null here, so nothing is released.
            advDevices.remove(device)?.release()
        }
    }

    fun removeGattDevice(device: DiscoveredBluetoothDevice) {
        synchronized(gattDevices) {
            gattDevices.remove(device)?.release()
        }
    }

    fun removeMockDevice(device: DiscoveredBluetoothDevice) {
        synchronized(mockDevices) {
            mockDevices.remove(device)?.release()
        }
    }

}
