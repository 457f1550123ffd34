/*
 * Feeds a BLE read's device and raw bytes into the library's heart-rate measurement parser, then
 * returns and logs the decoded rate.
 */
package unnamed

import no.nordicsemi.android.ble.common.callback.hr.HeartRateMeasurementResponse
import no.nordicsemi.android.ble.response.ReadResponse

class HeartRateParser : ObjectParser<Int> {
    private val tag = "HRMGattReadResponseParser"

    override fun parse(input: ReadResponse): Int {
        val data = HeartRateMeasurementResponse()
        val device = input.bluetoothDevice
        val rawData = input.rawData

        if (device != null && rawData != null) {
            data.onDataReceived(device, rawData)
        }
        // When the device or the bytes are null, nothing is fed to the parser. An invalid
        // measurement yields 0 rather than an exception.
        return if (data.isValid) {
            data.heartRate.also { AppLog.info(tag, "heart rate : $it") }
        } else {
            0.also { AppLog.error(tag, "data not valid") }
        }
    }

}
