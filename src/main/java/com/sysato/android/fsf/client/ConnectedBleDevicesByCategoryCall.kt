/*
 * Fetches the BLE devices connected under one communication mode and category from the remote
 * service and reads the reply Bundle's "data" list.
 */
package com.sysato.android.fsf.client

import com.sysato.android.fsf.data.BleDeviceData
import unnamed.FsfResult
import unnamed.IFsfRemoteService

private class ConnectedBleDevicesByCategoryCall(
    private val commMode: Int,
    private val category: String,
    private val client: FsfServiceClient
) : (IFsfRemoteService) -> FsfResult<List<BleDeviceData>> {
    override fun invoke(it: IFsfRemoteService): FsfResult<List<BleDeviceData>> {
        val connectedBleDevices = it.getConnectedBleDevices1(FsfServiceClient.packageName, commMode, category).also {
            // The class loader is set before reading, so the Bundle can unparcel BleDeviceData
            // with this client's loader.
            it?.classLoader = client.javaClass.classLoader
        }
        val data = connectedBleDevices?.getParcelableArrayList<BleDeviceData>("data")
        // A null reply or a missing list still gives code 0, with an empty list.
        return FsfResult(code = 0, data = data ?: emptyList())
    }
}
