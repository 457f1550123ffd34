package unnamed

import android.content.Context
import android.os.Bundle
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.bt.ScanResultHandler
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * A broadcast (advertising) device: its data is the scan record of each scan result, as hex text.
 */
class AdvDeviceImpl(context: Context, device: DiscoveredBluetoothDevice) : ScanResultHandler(context, device) {

    override fun config(config: Bundle) {
    }

    override fun getDeviceCategory(): Set<String> {
        return device.serviceUuids.orEmpty()
            .mapNotNullTo(mutableSetOf()) { DeviceCategories.getDeviceCategoryByUuid(it.toString()) }
    }

    override fun parseReadData(readData: ScanResult): String {
        return readData.scanRecord?.bytes?.let { HexUtil.encodeHexString(it) } ?: ""
    }
}
