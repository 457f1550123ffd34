package com.sysato.android.fsf.gateway.bt.devices

import android.content.Context
import android.os.Bundle
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.bt.GattDevice
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.response.ReadResponse
import no.nordicsemi.android.ble.response.WriteResponse
import unnamed.BleUuidPair
import unnamed.Characteristic
import unnamed.DeviceCategories
import unnamed.HexUtil

/**
 * A connected GATT device with no model-specific driver: every service it offers is usable, and
 * read, notified and written values are passed on as hex text.
 */
class GattDeviceImpl(context: Context, device: DiscoveredBluetoothDevice) : GattDevice(context, device) {

    override val logTag: String = "GattDeviceImpl"

    /**
     * Empty, so BaseBleManager binds all services found at discovery.
     */
    override fun supportedServiceCharacteristicMap(): Map<String, List<Characteristic>> = emptyMap()

    override fun config(config: Bundle) {
    }

    override fun getDeviceCategory(): Set<String> {
        return device.serviceUuids.orEmpty()
            .mapNotNullTo(mutableSetOf()) { DeviceCategories.getDeviceCategoryByUuid(it.toString()) }
    }

    override fun parseReadData(readData: Any, uuid: BleUuidPair): String {
        return hex((readData as? ReadResponse)?.rawData)
    }

    override fun parseWriteResponse(writeData: Any, uuid: BleUuidPair): String {
        return hex((writeData as? WriteResponse)?.rawData)
    }

    private fun hex(data: Data?): String = data?.value?.let { HexUtil.encodeHexString(it) } ?: ""
}
