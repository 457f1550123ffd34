/*
 * Extracts a heart-rate value from Bluetooth scan advertisement data.
 */
package unnamed

import no.nordicsemi.android.support.v18.scanner.ScanResult

class MiBandHrmScanParser() : Parser2<Int> {
    private val tag = "MiBandHRMAdvScanResultParser"
    private val manufacturerId = 0x0157
    override fun parse(input: ScanResult): Int {
        // Takes byte 3 of manufacturer data 0x0157 as unsigned, e.g. -100 becomes 156; an absent
        // record, id or byte returns 0.
        return input.scanRecord?.getManufacturerSpecificData(manufacturerId)?.getOrNull(3)?.toUByte()?.toInt()?.apply {
            LogHelper.d(
                tag,
                (input.scanRecord?.deviceName ?: "mi band 7") + " hrm data: $this"
            )
        } ?: 0
    }
}
