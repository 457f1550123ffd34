/*
 * Asks the remote service to unregister the message channel that bizToken identifies for this
 * package. The reply returns through a BundleResultListener wrapping
 * FsfServiceClient.ResultForwarder, which holds the emitter.
 */
package com.sysato.android.fsf.client

import unnamed.BundleResultListener
import io.reactivex.ObservableEmitter
import unnamed.FsfResult
import unnamed.IFsfRemoteService

internal class UnregisterMessageChannelCall(
    private val emitter: ObservableEmitter<FsfResult<Unit>>,
    private val bizToken: String
) : Function1<IFsfRemoteService, Unit> {

    override fun invoke(it: IFsfRemoteService) {
        it.unregisterMessageChannel(
            FsfServiceClient.packageName,
            bizToken,
            BundleResultListener(
                FsfServiceClient.ResultForwarder(
                    emitter
                ),
                null
            )
        )

    }
}
