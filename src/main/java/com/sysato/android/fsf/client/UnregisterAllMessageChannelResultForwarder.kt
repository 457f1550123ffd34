package com.sysato.android.fsf.client

import unnamed.Emitter
import unnamed.FsfResult

internal class UnregisterAllMessageChannelResultForwarder(
    private val emitter: Emitter<Any>
) : Function1<FsfResult<*>, Unit> {
    override fun invoke(it: FsfResult<*>) {
        // Emits nothing after disposal. Otherwise it emits the single result, then completes.
        if (!emitter.isDisposed) {
            emitter.onNext(it)
            emitter.onComplete()
        }
    }
}
