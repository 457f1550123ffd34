/*
 * Answers device queries from the discovered device's advertised service UUIDs. Both overrides
 * walk the UUID list in order: categories come from a DeviceCategories lookup, and mock data comes
 * from the first ParserRegistry parser that is a ReadDataParser. A missing or empty UUID list logs
 * a warning and returns an empty result.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice

class MockBluetoothDevice(context: Context, device: DiscoveredBluetoothDevice) :
    BluetoothDeviceProtocol(context, device) {

    companion object {

    }

    /**
     * No configuration is applied; the bundle is ignored.
     */
    override fun config(config: Bundle) {
    }

    override fun getDeviceCategory(): Set<String> {
        val uuidList = device.serviceUuids
        if (uuidList.isNullOrEmpty()) {
            SysatoLog.warn(
                "MockDeviceImpl",
                "getDeviceCategory -> device uuids is null(empty). device: ${device.name}-${device.device.address}"
            )
            return emptySet()
        }
        val typeSet = mutableSetOf<String>()
        uuidList.forEach {
            // UUIDs with no known category are skipped; the set merges UUIDs sharing a category.
            val type = DeviceCategories.getDeviceCategoryByUuid(it.toString()) ?: return@forEach
            typeSet.add(type)
        }
        return typeSet
    }

    override fun mockData(readData: String): String {
        val uuidList = device.serviceUuids
        if (uuidList.isNullOrEmpty()) {
            SysatoLog.warn(
                "MockDeviceImpl",
                "convertReadData -> service uuids is null (empty)"
            )
            return ""
        }
        uuidList.forEach {
            // UUIDs with no registered parser are skipped.
            val parser = ParserRegistry
                .getOrCreateParser(GattUuidPair(it.toString(), null)) ?: return@forEach
            // Only the first ReadDataParser counts, so UUID order picks the parser.
            if (parser is ReadDataParser<*>) {
                val bean = parser.parse(readData)
                // A null parse result still returns "" here, without trying later UUIDs.
                return bean?.toString() ?: ""
            }
        }
        SysatoLog.warn(
            "MockDeviceImpl",
            "mockData -> device parser not found, device: ${device.name}-${device.device.address}"
        )
        return ""
    }
}
