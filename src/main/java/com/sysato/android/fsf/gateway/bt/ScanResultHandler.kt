/*
 * Handles devices whose data comes from scan results rather than a connection: connect() reports
 * success at once, release() does nothing, and write responses parse to "". The UUID-taking
 * parseReadData ignores the UUID and forwards to the one-argument abstract version that subclasses
 * implement.
 */
package com.sysato.android.fsf.gateway.bt

import android.content.Context
import android.os.Bundle
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import no.nordicsemi.android.support.v18.scanner.ScanResult
import unnamed.BleDeviceHandler
import unnamed.BleUuidPair

abstract class ScanResultHandler(
    val context: Context, val device: DiscoveredBluetoothDevice
) : BleDeviceHandler<ScanResult, Unit> {

    abstract fun parseReadData(readData: ScanResult): String

    abstract override fun config(config: Bundle)

    abstract override fun getDeviceCategory(): Set<String>

    override suspend fun connect(): Boolean {
        return true
    }

    /**
     * GattDevice returns 1 here.
     */
    override fun getCommMode(): Int = 0

    override fun parseReadData(readData: ScanResult, uuid: BleUuidPair): String {
        return parseReadData(readData)
    }

    override fun parseWriteResponse(writeData: Unit, uuid: BleUuidPair): String {
        return ""
    }

    override fun release() {
    }

}
