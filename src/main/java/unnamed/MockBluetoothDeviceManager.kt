/*
 * Creates fake Bluetooth devices whose addresses start with 00:00:00:00:00:, keeps them in a map
 * by address, and looks them up by address, by category or all together. A shared counter supplies
 * each mock's address suffix and name. The address-based create steers that counter so the
 * category-based create yields the requested address. The device comes from the adapter or,
 * without one, from reflection, and the scan record always comes from reflection, with failures
 * logged.
 */
package unnamed

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.ParcelUuid
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import no.nordicsemi.android.support.v18.scanner.ScanRecord
import no.nordicsemi.android.support.v18.scanner.ScanResult
import org.joor.Reflect as Reflection

class MockBluetoothDeviceManager private constructor(private val context: Context) {
    companion object MockBluetoothDeviceManagerCompanion {
        @SuppressLint("StaticFieldLeak")
        private var instance: MockBluetoothDeviceManager? = null

        fun getInstance(context: Context): MockBluetoothDeviceManager {
            // This is double-checked locking: the second null check inside the lock stops two
            // threads that both saw null from building two instances.
            return instance ?: synchronized(this) {
                instance ?: MockBluetoothDeviceManager(context.applicationContext).also {
                    instance = it
                }
            }
        }

        fun isMockDevice(address: String): Boolean {
            return address.startsWith("00:00:00:00:00:")
        }
    }

    /**
     * Holds the last suffix handed out. It is incremented before each mock, so the first mock gets
     * 1.
     */
    private val mockCounter = AtomicInteger(0)
    private val createdDevices = ConcurrentHashMap<String, DiscoveredBluetoothDevice>()

    private fun mockAddressAndName(count: Int): Pair<String, String> {
        // Only the low byte goes into the address, so count 5 gives 05 and count 256 wraps to 00,
        // while the name keeps the full decimal count.
        val countHex = String.format(Locale.US, "%02X", count and 0xFF)
        val address = "00:00:00:00:00:$countHex"
        val name = "ACME MOCK${count}"
        AppLog.info("MockBluetoothDeviceManger", "mockAddressAndName -> name: $name, address: $address")
        return name to address
    }

    private fun mockBluetoothDevice(serviceUuids: List<ParcelUuid>): DiscoveredBluetoothDevice? {
        AppLog.debug3("MockBluetoothDeviceManger", "mockBluetoothDevice() called with: serviceUuids = $serviceUuids")
        val (name, address) = mockAddressAndName(mockCounter.incrementAndGet())

        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val bluetoothAdapter = bluetoothManager?.adapter ?: BluetoothAdapter.getDefaultAdapter()
        val bluetoothDevice = bluetoothAdapter?.getRemoteDevice(address) ?: run {
            AppLog.warn("MockBluetoothDeviceManger", "mockBluetoothDevice -  current device not supported bluetooth (BluetoothAdapter == null)")
            try {
                Reflection.onClass(BluetoothDevice::class.java).create(address).get<BluetoothDevice>()
            } catch (t: Throwable) {
                AppLog.warn("MockBluetoothDeviceManger", "mockBluetoothDevice -  Reflect instance BluetoothDevice fail: ${t.message}")
                null
            }
        }

        if (bluetoothDevice == null) {
            // Hands the suffix back so that a failed attempt does not consume an address.
            mockCounter.decrementAndGet()
            return null
        }

        // The record is built by reflection with the given service UUIDs and name. On failure, the
        // scan result is still built, with a null record.
        val scanRecord: ScanRecord? = try {
            Reflection.onClass(ScanRecord::class.java)
                .create(serviceUuids, null, null, -1, Integer.MIN_VALUE, name, ByteArray(0)).get()
        } catch (t: Throwable) {
            AppLog.warn("MockBluetoothDeviceManger", "mockBluetoothDevice -  Reflect instance ScanRecord fail: ${t.message}")
            null
        }

        // Signal strength is fixed at -50 and the timestamp comes from the current monotonic
        // clock.
        val scanResult = ScanResult(bluetoothDevice, scanRecord, -50, System.nanoTime())
        return DiscoveredBluetoothDevice(bluetoothDevice, scanResult, name, -50, -50, -50, address, serviceUuids)
    }

    fun create(category: String): DiscoveredBluetoothDevice? {
        AppLog.debug3("MockBluetoothDeviceManger", "create() called with: category = $category")
        // Only the HRM category, matched ignoring case, is supported. The new device is stored
        // under its address, replacing any earlier mock that wrapped to the same suffix.
        return if ("HRM".equals(category, true)) {
            val serviceUuids = ParcelUuid.fromString("0000FDD0-0000-1000-8000-00805f9b34fb")
            mockBluetoothDevice(listOf(serviceUuids))?.apply {
                createdDevices[address] = this
            }
        } else {
            AppLog.warn("MockBluetoothDeviceManger", "create - not supported mock device category: $category")
            null
        }
    }

    operator fun get(address: String): DiscoveredBluetoothDevice? {
        return createdDevices[address]
    }

    fun getByCategory(category: String): Set<DiscoveredBluetoothDevice> {
        val serviceUuidStr = DeviceCategories.getMockServiceUuidsByCategory(category)
        if (serviceUuidStr.isNullOrEmpty()) return emptySet()
        val parcelUuid = ParcelUuid.fromString(serviceUuidStr)
        // A device matches when its service UUID list contains the category's UUID.
        return createdDevices.values.filterTo(linkedSetOf()) { it.serviceUuids?.contains(parcelUuid) == true }
    }

    fun get(): Collection<DiscoveredBluetoothDevice> {
        return createdDevices.values
    }

    fun create(address: String, category: String): DiscoveredBluetoothDevice? {
        AppLog.debug3("MockBluetoothDeviceManger", "create() called with: address = $address, category = $category")
        if (!isMockDevice(address)) {
            AppLog.warn("MockBluetoothDeviceManger",
                "create - address[$address] is not supported mock device address format. such as: 00:00:00:00:00:XX")
            return null
        }
        // An address passes the prefix test yet fails here when it uses lowercase hex, for example
        // 00:00:00:00:00:0a.
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            AppLog.warn("MockBluetoothDeviceManger",
                "create - address[$address] is invalid. Please make sure alphabetic characters must be uppercase and length is 17")
            return null
        }
        val device = get(address)
        if (device != null) {
            AppLog.info("MockBluetoothDeviceManger", "create - device already exists, device: $device")
            return device
        }

        // Point the counter at the requested suffix so the next mock gets this address, then restore it
        val countHex = address.substring(15)
        // For example, 00:00:00:00:00:0A gives suffix 0A, value 10, so count is 9, and the
        // increment inside create produces 0A.
        val count = countHex.toInt(16) - 1
        val lastCount = mockCounter.get()
        // If another thread moved the counter in the meantime, the swap fails and the new mock
        // gets whatever suffix follows.
        mockCounter.compareAndSet(lastCount, count)
        val result = create(category)
        // Restores the old counter only if it still holds count + 1, which is the value a
        // successful mock leaves.
        mockCounter.compareAndSet(count + 1, lastCount)
        return result
    }
}
