/*
 * Supplies the subscribe step of an Observable that makes one remote service call per
 * subscription. It builds an action and a result handler around the same emitter, then passes
 * them, with the method name and code, to FsfServiceClient.runRemoteServiceAsyncSafely.
 */
package com.sysato.android.fsf.client

import io.reactivex.functions.Cancellable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import unnamed.FsfResult
import unnamed.IFsfRemoteService

internal class CallFsfMethodAsObservableSubscriber<T>(
    private val cancellable: Cancellable,
    private val method: String,
    private val code: Int,
    private val action: (IFsfRemoteService, ObservableEmitter<FsfResult<T>>) -> Unit
) : ObservableOnSubscribe<FsfResult<T>> {

    override fun subscribe(emitter: ObservableEmitter<FsfResult<T>>) {
        // The cancellable is registered before the call starts, so a dispose that happens during
        // the call still reaches it.
        emitter.setCancellable(cancellable)

        FsfServiceClient.runRemoteServiceAsyncSafely(
            method,
            code,
            CallFsfMethodAsObservableAction(action, emitter),
            CallFsfMethodAsObservableResultHandler(emitter)
        )
    }
}
