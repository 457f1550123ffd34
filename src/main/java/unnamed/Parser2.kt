package unnamed

import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * Typed parser of a scan result; parse takes a ScanResult and returns T.
 */
interface Parser2<T> : DataParser<ScanResult, T> {
    override fun parse(input: ScanResult): T
}
