package com.sysato.android.fsf.client

import unnamed.Emitter
import unnamed.FsfResult
import unnamed.IFsfRemoteService

/**
 * Binds an emitter to an action so the service client can run it once a remote service is
 * available.
 */
internal class CallFsfMethodAsObservableAction<T>(
    private val action: (IFsfRemoteService, Emitter<FsfResult<T>>) -> Unit,
    private val emitter: Emitter<FsfResult<T>>
) : (IFsfRemoteService) -> Unit {

    override fun invoke(service: IFsfRemoteService) {
        action(service, emitter)
    }
}
