/*
 * Passes an event with its properties for one account to the remote service's uploadEventMQTT, and
 * returns code 0 when the call returns without throwing.
 */
package com.sysato.android.fsf.client

import android.os.Bundle
import unnamed.FsfResult
import unnamed.IFsfRemoteService

internal class UploadEventMqttCall(
    private val accountId: Long,
    private val event: String,
    private val properties: Bundle?
) : Function1<IFsfRemoteService, FsfResult<Unit>> {
    override fun invoke(it: IFsfRemoteService): FsfResult<Unit> {
        it.uploadEventMQTT(
            FsfServiceClient.packageName,
            accountId,
            event,
            properties ?: Bundle()
        )

        return FsfResult<Unit>(0)
    }
}
