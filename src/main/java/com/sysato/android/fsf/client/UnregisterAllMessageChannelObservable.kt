/*
 * Subscribe handler for an Observable that unregisters all message channels. Each subscription
 * installs the cancel hook on its emitter first. FsfServiceClient then runs the call with a
 * forwarder that emits the result.
 */
package com.sysato.android.fsf.client

import io.reactivex.functions.Cancellable
import io.reactivex.ObservableEmitter
import unnamed.FsfResult
import io.reactivex.ObservableOnSubscribe

internal class UnregisterAllMessageChannelObservable(
    private val cancellable: Cancellable,
    private val methodName: String,
    private val requestCode: Int
) : ObservableOnSubscribe<FsfResult<Unit>> {

    override fun subscribe(emitter: ObservableEmitter<FsfResult<Unit>>) {
        // Installed before the remote call starts, so a disposal at any later point still runs the
        // cancel hook.
        emitter.setCancellable(cancellable)
        FsfServiceClient.runRemoteServiceAsyncSafely(
            methodName,
            requestCode,
            UnregisterAllMessageChannelCall(emitter),
            UnregisterAllMessageChannelResultForwarder(emitter)
        )
    }
}
