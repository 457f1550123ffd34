package com.sysato.android.fsf.gateway.bt.data

import unnamed.AddressEntry

/**
 * The advertised data of a broadcast device, as hex text, with the signal strengths of its scan.
 */
class AdvData(
    name: String,
    mac: String,
    data: String?,
    val rssi: Int = 0,
    val previousRssi: Int = 0,
    val highestRssi: Int = 0,
) : AddressEntry(name, mac, data) {
    override fun toString(): String =
        "AdvData(name=$name, address=$address, data=$data, rssi=$rssi, previousRssi=$previousRssi, highestRssi=$highestRssi)"
}
