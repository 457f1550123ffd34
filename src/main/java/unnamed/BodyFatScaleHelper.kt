package unnamed

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.sysato.android.fsf.bluetooth.le.scanner.Scanner

/**
 * Body-fat-scale helpers of the device list.
 */
object BodyFatScaleHelper {

    /**
     * Once the scale of the device with this SN is unbound, its scale fittings are dropped and the
     * row is refreshed; true when a row changed, so the caller refreshes its adapter.
     */
    fun clearBodyFatScale(items: List<DeviceListItemViewModel>?, deviceSn: String?): Boolean {
        var changed = false
        items?.forEach { item ->
            val info = item.deviceInfo.get()
            if (info == null || info.deviceSN != deviceSn) {
                return@forEach
            }
            val fittings = info.fittings
            if (fittings == null || fittings.none { it.fittingType == "SCALE" }) {
                return@forEach
            }
            info.fittings = fittings.filter { it.fittingType != "SCALE" }
            item.refresh(info)
            changed = true
        }
        return changed
    }

    /**
     * A scale advertises only while it is awake, that is while someone stands on it; a scan record
     * with no advertising data means it is off.
     */
    fun isOnScale(scanRecord: ByteArray?): Boolean {
        return scanRecord != null && scanRecord.any { it.toInt() != 0 }
    }

    /**
     * Scales are Bluetooth LE devices: classic-only devices found by the same scan are dropped.
     */
    fun newScannerFilter(): Scanner.DeviceFilter {
        return object : Scanner.DeviceFilter {
            override fun filter(device: BluetoothDevice): Boolean {
                return device.type != BluetoothDevice.DEVICE_TYPE_CLASSIC
            }
        }
    }

    fun newPPScale(context: Context): BodyFatScaleAnalyzer {
        return BodyFatScaleAnalyzer(context)
    }

    /**
     * The scale screens send their log lines to the app log as well, as the reporting dialogs do
     * by default.
     */
    fun isNeedReportLog(): Boolean {
        return true
    }
}
