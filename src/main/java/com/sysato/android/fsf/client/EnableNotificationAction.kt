/*
 * Asks the remote service to enable notifications for one characteristic of one service on the
 * given device. The optional callback is wrapped in a BundleResultListener that uses
 * EnableNotificationBundleParser to turn returned Bundles into BleGattData.
 */
package com.sysato.android.fsf.client

import com.sysato.android.fsf.data.BleGattData
import unnamed.BundleResultListener
import unnamed.FsfResultCallback
import unnamed.IFsfRemoteService

internal class EnableNotificationAction(
    private val address: String,
    private val serviceUuid: String,
    private val characteristicUuid: String,
    private val listener: FsfResultCallback<BleGattData>?
) : (IFsfRemoteService) -> Unit {

    override fun invoke(service: IFsfRemoteService) {
        service.enableNotification(FsfServiceClient.packageName, address, serviceUuid, characteristicUuid, listener?.let {
            BundleResultListener(it, EnableNotificationBundleParser)
        })
    }
}
