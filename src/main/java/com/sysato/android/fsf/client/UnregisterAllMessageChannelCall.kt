package com.sysato.android.fsf.client

import unnamed.BundleResultListener
import unnamed.Emitter
import unnamed.IFsfRemoteService

internal class UnregisterAllMessageChannelCall(
    private val emitter: Emitter<Any>
) : Function1<IFsfRemoteService, Unit> {

    override fun invoke(it: IFsfRemoteService) {
        // The reply reaches the emitter through ResultForwardObserverAlt. No converter is given
        // for the result Bundle.
        it.unregisterAllMessageChannel(
            FsfServiceClient.packageName,
            BundleResultListener(
                FsfServiceClient.ResultForwardObserverAlt(
                    emitter
                ),
                null
            )
        )
    }
}
