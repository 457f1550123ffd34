package com.sysato.android.fsf.client

import unnamed.Cancellable
import unnamed.Emitter
import unnamed.EmitterSource

internal class UnregisterMessageChannelObservable(
    private val cancellable: Cancellable,
    private val methodName: String,
    private val requestCode: Int,
    private val bizToken: String
) : EmitterSource<Any> {

    override fun subscribe(emitter: Emitter<Any>) {
        // Set before the remote call starts, so disposing at any point runs the cancellable.
        emitter.setCancellable(cancellable)
        // The call and the forwarder share this emitter, so either path can deliver the result and
        // end the stream.
        FsfServiceClient.runRemoteServiceAsyncSafely(
            methodName,
            requestCode,
            UnregisterMessageChannelCall(emitter, bizToken),
            UnregisterMessageChannelResultForwarder(emitter)
        )
    }
}
