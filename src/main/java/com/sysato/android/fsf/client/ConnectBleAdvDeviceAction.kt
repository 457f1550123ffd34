/*
 * Asks the remote service to connect to the device at the given address. The optional callback is
 * wrapped in a BundleResultListener with no parser, and a null callback is passed on as null.
 */
package com.sysato.android.fsf.client

import unnamed.BundleResultListener
import unnamed.FsfResultCallback
import unnamed.IFsfRemoteService

internal class ConnectBleAdvDeviceAction(
    private val address: String,
    private val listener: FsfResultCallback<Unit>?
) : (IFsfRemoteService) -> Unit {

    override fun invoke(service: IFsfRemoteService) {
        service.connectBleAdvDevice(FsfServiceClient.packageName, address, listener?.let {
            BundleResultListener(it, null)
        })
    }
}
