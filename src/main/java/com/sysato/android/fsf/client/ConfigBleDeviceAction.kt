/*
 * Sends a configuration Bundle for the device at the given address through the remote service, and
 * returns FsfResult(0) once that call returns.
 */
package com.sysato.android.fsf.client

import android.os.Bundle
import unnamed.FsfResult
import unnamed.IFsfRemoteService

internal class ConfigBleDeviceAction(
    private val address: String,
    private val bundle: Bundle
) : (IFsfRemoteService) -> FsfResult<Unit> {

    override fun invoke(service: IFsfRemoteService): FsfResult<Unit> {
        service.configBleDevice(FsfServiceClient.packageName, address, bundle)
        return FsfResult(0)
    }
}
