/*
 * Binds an emitter to a two-argument action so it can be run later as a one-argument function that
 * receives only the remote service instance.
 */
package com.sysato.android.fsf.client

import io.reactivex.ObservableEmitter
import unnamed.FsfResult
import unnamed.IFsfRemoteService

internal class CallFsfMethodAsObservableAction<T>(
    private val action: (IFsfRemoteService, ObservableEmitter<FsfResult<T>>) -> Unit,
    private val emitter: ObservableEmitter<FsfResult<T>>
) : (IFsfRemoteService) -> Unit {

    override fun invoke(service: IFsfRemoteService) {
        action(service, emitter)
    }
}
