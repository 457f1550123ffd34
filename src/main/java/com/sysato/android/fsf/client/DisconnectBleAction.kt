/*
 * Tells the remote service to disconnect the device at the given address, and returns FsfResult(0)
 * once that call returns.
 */
package com.sysato.android.fsf.client

import unnamed.FsfResult
import unnamed.IFsfRemoteService

internal class DisconnectBleAction(
    private val address: String
) : (IFsfRemoteService) -> FsfResult<Unit> {

    override fun invoke(service: IFsfRemoteService): FsfResult<Unit> {
        service.disconnectBle(FsfServiceClient.packageName, address)
        return FsfResult(0)
    }
}
