/*
 * Asks the remote service to stop this package's BLE scan, then reports code 0 if the call does
 * not throw.
 */
package com.sysato.android.fsf.client

import unnamed.FsfResult
import unnamed.IFsfRemoteService

internal object StopBleScanCall : Function1<IFsfRemoteService, FsfResult<Unit>> {
    override fun invoke(it: IFsfRemoteService): FsfResult<Unit> {
        it.stopBleScan(FsfServiceClient.packageName)
        return FsfResult(0)
    }
}
