package com.sysato.android.fsf.gateway.bt.data

import unnamed.AddressEntry

/**
 * A value read, written or notified on one characteristic of a GATT device; the value is hex text.
 */
class GattData(
    name: String,
    mac: String,
    data: String?,
    val serviceUuid: String,
    val characteristicUuid: String,
) : AddressEntry(name, mac, data) {
    override fun toString(): String =
        "GattData(name=$name, address=$address, data=$data, serviceUuid=$serviceUuid, characteristicUuid=$characteristicUuid)"
}
