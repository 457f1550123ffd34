/*
 * Asks the remote service for a GATT connection to the given address. The optional callback is
 * wrapped in a BundleResultListener with no parser, and a null callback is passed as null.
 */
package com.sysato.android.fsf.client

import unnamed.BundleResultListener
import unnamed.FsfResultCallback
import unnamed.IFsfRemoteService

internal class ConnectBleGattDeviceAction(
    private val address: String,
    private val listener: FsfResultCallback<Unit>?
) : (IFsfRemoteService) -> Unit {

    override fun invoke(service: IFsfRemoteService) {
        service.connectBleGattDevice(FsfServiceClient.packageName, address, listener?.let {
            BundleResultListener(it, null)
        })
    }
}
