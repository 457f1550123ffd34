/*
 * Triggers provisioning on the remote service for this client's package name, and returns
 * FsfResult(0) after the call returns.
 */
package com.sysato.android.fsf.client

import unnamed.FsfResult
import unnamed.IFsfRemoteService

internal object ExecuteProvisionAction : (IFsfRemoteService) -> FsfResult<Unit> {

    override fun invoke(service: IFsfRemoteService): FsfResult<Unit> {
        service.executeProvision(FsfServiceClient.packageName)
        return FsfResult(0)
    }
}
