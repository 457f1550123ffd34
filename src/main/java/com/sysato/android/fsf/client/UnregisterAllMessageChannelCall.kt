/*
 * Asks the remote service to unregister every message channel of this package. The reply comes
 * back through a BundleResultListener wrapping a ResultForwardObserverAlt, which holds the
 * emitter.
 */
package com.sysato.android.fsf.client

import unnamed.BundleResultListener
import io.reactivex.ObservableEmitter
import unnamed.FsfResult
import unnamed.IFsfRemoteService

internal class UnregisterAllMessageChannelCall(
    private val emitter: ObservableEmitter<FsfResult<Unit>>
) : Function1<IFsfRemoteService, Unit> {

    override fun invoke(it: IFsfRemoteService) {
        it.unregisterAllMessageChannel(
            FsfServiceClient.packageName,
            BundleResultListener(
                ResultForwardObserverAlt(
                    emitter
                ),
                null
            )
        )
    }
}
