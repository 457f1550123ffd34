/*
 * Turns a scan result's raw advertising record into hex text, or empty text when absent.
 */
package unnamed

import no.nordicsemi.android.support.v18.scanner.ScanResult

class HexScanRecordParser : Parser2<String> {
    override fun parse(input: ScanResult): String {
        return input.scanRecord?.bytes?.let { HexUtil.encodeHexString(it) } ?: ""
    }
}
