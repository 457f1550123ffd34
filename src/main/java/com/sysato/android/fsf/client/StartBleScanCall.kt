/*
 * Starts a BLE scan on the remote service, filtered by the given addresses and service UUIDs. When
 * a callback is supplied, replies reach it through a BundleResultListener that decodes each Bundle
 * with BleAdvDataListConverter.
 */
package com.sysato.android.fsf.client

import com.sysato.android.fsf.data.BleAdvData
import unnamed.IFsfRemoteService
import unnamed.BundleResultListener
import unnamed.FsfResultCallback

internal class StartBleScanCall(
    private val addresses: List<String>,
    private val serviceUuids: List<String>,
    private val listener: FsfResultCallback<List<BleAdvData>>?
) : Function1<IFsfRemoteService, Unit> {
    override fun invoke(it: IFsfRemoteService) {
        it.startBleScan(
            FsfServiceClient.packageName,
            addresses,
            serviceUuids,
            listener?.let {
                BundleResultListener(
                    listener,
                    BleAdvDataListConverter
                )
            }
        )
    }
}
